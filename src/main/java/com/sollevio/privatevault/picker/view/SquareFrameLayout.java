package com.sollevio.privatevault.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An FrameLayout to make layout square.
 *
 */
public class SquareFrameLayout extends FrameLayout {

    /**
     * Instantiates a new SquareFrameLayout layout.
     *
     * @param context the context
     */
    public SquareFrameLayout(Context context) {
        super(context);
    }

    /**
     * Instantiates a new SquareFrameLayout layout.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new SquareFrameLayout layout.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {	// The width is used for both sides
        // Measuring with the width spec for both axes gives a height under the same constraint as
        // the width. For example, 300px wide comes out 300px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
