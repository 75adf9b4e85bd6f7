/*
 * Adds a tap callback to ViewPager. A GestureDetector sees every touch the pager dispatches and,
 * on a single tap, reports the page showing at that moment to the listener.
 */
package com.sollevio.privatevault.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that reports a tap on its current page to its OnItemClickListener.
 */
public class ClickableViewPager extends ViewPager {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener onItemClickListener;
    public GestureDetector tapDetector;

    public ClickableViewPager(Context context) {
        this(context, null);
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Without a listener, taps are detected but ignored. getCurrentItem is read at tap
                // time, so the position reported is the page in view.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getCurrentItem());
                }
                // Returning true consumes the tap inside the detector only. The pager's own result
                // is unaffected.
                return true;
            }
        });
        // Quick taps each count: none is taken as half of a double tap.
        tapDetector.setOnDoubleTapListener(null);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The pager handles the event first, so a tap that ends its scroll still moves on.
        boolean handled = super.dispatchTouchEvent(ev);
        tapDetector.onTouchEvent(ev);
        // The detector's result is dropped, so tap detection never changes whether the pager
        // consumed the event.
        return handled;
    }
}
