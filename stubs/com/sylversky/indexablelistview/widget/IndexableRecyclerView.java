/* Stand-in for the indexable list library's IndexableRecyclerView: a RecyclerView with a section
 * index at its right edge, driven by the app's own app.fastscroll.RecyclerFastScroller. */
package com.sylversky.indexablelistview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.fastscroll.RecyclerFastScroller;
import app.fastscroll.SectionTitleProvider;

public class IndexableRecyclerView extends RecyclerView {
    public RecyclerFastScroller scroller;
    public boolean invisibleIndexer;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexableRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public IndexableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndexableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new RecyclerFastScroller(context, this);
        scroller.thumbRect = new RectF();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** true hides the index and ignores touches on it. */
    public void setInvisibleIndexer(boolean invisible) {
        invisibleIndexer = invisible;
        invalidate();
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        super.setAdapter(adapter);
        scroller.sections = null;
        if (adapter instanceof SectionTitleProvider) {
            scroller.setAdapter(adapter);
            // The initials follow the data.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    if (getAdapter() == adapter) {
                        scroller.setAdapter(adapter);
                        invalidate();
                    }
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The index is a strip bigGap wide along the right edge.
        scroller.thumbRect.set(w - scroller.bigGap, scroller.tinyGap, w, h - scroller.tinyGap);
        scroller.trackHeight = h;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && isIndexShown() && scroller.isInsideThumb(e.getX(), e.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isIndexShown()) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (!scroller.isInsideThumb(e.getX(), e.getY())) {
                        break;
                    }
                    scroller.setVisible(true);
                case MotionEvent.ACTION_MOVE:
                    if (scroller.dragging) {
                        scroller.sectionIndex = scroller.getSectionIndexAt(e.getY());
                        scroller.selectedIndex = scroller.sectionIndex;
                        scroller.scrollToSection(scroller.sectionIndexer.getPositionForSection(scroller.sectionIndex));
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (scroller.dragging) {
                        // The section's letter stays a while, then fades out.
                        scroller.setVisible(false);
                        invalidate();
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    public boolean isIndexShown() {
        return !invisibleIndexer && scroller.sections != null && scroller.sections.length > 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!isIndexShown()) {
            return;
        }
        RectF rect = scroller.thumbRect;
        String[] sections = scroller.sections;
        float step = (rect.height() - scroller.smallGap * 2) / sections.length;
        paint.setTypeface(scroller.typeface);
        paint.setTextSize(Math.min(12 * scroller.scaledDensity, step));
        for (int i = 0; i < sections.length; i++) {
            paint.setColor(scroller.dragging && i == scroller.sectionIndex ? Color.rgb(255, 152, 0) : Color.GRAY);
            canvas.drawText(sections[i], rect.centerX(), rect.top + scroller.smallGap + step * (i + 0.5f) + paint.getTextSize() / 3, paint);
        }
        // While dragging, and while it fades out after, the chosen section's letter shows large.
        if ((scroller.dragging || scroller.progress > 0) && scroller.sectionIndex < sections.length) {
            int alpha = scroller.dragging ? 255 : (int) (scroller.progress * 255);
            float half = scroller.bigGap * 2;
            paint.setColor(Color.argb(alpha * 3 / 4, 0, 0, 0));
            canvas.drawRect(getWidth() / 2f - half, getHeight() / 2f - half, getWidth() / 2f + half, getHeight() / 2f + half, paint);
            paint.setColor(Color.argb(alpha, 255, 255, 255));
            paint.setTextSize(scroller.bigGap * 2);
            canvas.drawText(sections[scroller.sectionIndex], getWidth() / 2f, getHeight() / 2f + scroller.bigGap * 2 / 3, paint);
        }
    }
}
