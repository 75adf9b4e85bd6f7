/*
 * Animates a fast-scroll thumb in and out and maps touch heights to section indexes. setVisible or
 * setState picks a state, and scheduleAnimation queues a handler tick. Each tick eases the shared
 * progress value, redraws the list and queues the next tick. The redraw casts this object to
 * RecyclerFastScroller.
 */
package app.fastscroll;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.widget.SectionIndexer;

/**
 * 목록 컨테이너에 빠른 스크롤을 제공합니다.
 *
 */
@SuppressWarnings("unused")
public abstract class FastScroller {

    protected static final int STATE_HIDDEN = 0;
    protected static final int STATE_VISIBLE = 1;
    protected static final int STATE_DRAGGING = 2;
    protected static final int STATE_EXITING = 3;
    public RectF thumbRect;
    public float progress;
    public float density;
    public float scaledDensity;
    public float bigGap;
    public float smallGap;
    public float tinyGap;
    public int trackHeight;
    public int state = STATE_HIDDEN;
    public int selectedIndex = -1;
    public int sectionIndex;
    public boolean dragging;
    public boolean shown = false;
    public String[] sections = null;
    public Typeface typeface;
    public SectionIndexer sectionIndexer = null;
    /**
     * Handler ticks run on the Looper of the thread that builds the scroller. While VISIBLE, each
     * tick moves progress a fifth of the way to 1 (0, 0.2, 0.36, ...), passing 0.9 on the 11th
     * tick.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (state) {
                case STATE_VISIBLE:
                    progress = (float) ((1f - progress) * 0.2 + progress);
                    if (progress > 0.9) {
                        progress = 1f;
                        setState(STATE_DRAGGING);
                    }
                    break;
                // A DRAGGING tick just switches to EXITING. That fade starts after 3000 ms and
                // cuts progress by a fifth per tick until it drops below 0.1.
                case STATE_DRAGGING:
                    setState(STATE_EXITING);
                    return;
                case STATE_EXITING:
                    progress = (float) (progress - 0.2 * progress);
                    if (progress < 0.1) {
                        progress = 0.0f;
                        setState(STATE_HIDDEN);
                    }
                    break;
                default:
                    return;
            }
            ((RecyclerFastScroller) FastScroller.this).recyclerView.invalidate();
            scheduleAnimation(10);
        }
    };

    public FastScroller(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        // At density 3 the gaps are 60, 30 and 15 px.
        bigGap = 20 * density;
        smallGap = 10 * density;
        tinyGap = 5 * density;
    }

    /**
     * {@code position}으로 목록을 스크롤합니다.
     */
    public abstract void scrollToSection(int position);

    public final void scheduleAnimation(long delay) {
        // Clearing first keeps one tick queued at a time.
        handler.removeMessages(0);
        handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
    }

    public void setVisible(boolean visible) {
        dragging = visible;
        setState(dragging ? STATE_VISIBLE : STATE_EXITING);
    }

    public boolean isInsideThumb(float x, float y) {
        // Only the left edge bounds x.
        return x >= thumbRect.left && y >= thumbRect.top && y <= thumbRect.top + thumbRect.height();
    }

    public final void setState(int state) {
        if (state < STATE_HIDDEN || state > STATE_EXITING)
            return;
        this.state = state;
        switch (this.state) {
            case STATE_HIDDEN:
                handler.removeMessages(0);
                break;
            case STATE_VISIBLE:
                progress = 0f;
                scheduleAnimation(0);
                break;
            case STATE_DRAGGING:
                handler.removeMessages(0);
                break;
            case STATE_EXITING:
                progress = 1f;
                scheduleAnimation(3000);
                break;
        }
    }

    public final int getSectionIndexAt(float y) {
        if (sections == null || sections.length == 0)
            return 0;
        if (y < thumbRect.top + smallGap)
            return 0;
        if (y >= thumbRect.top + thumbRect.height() - smallGap)
            return sections.length - 1;
        // With smallGap 20, top 0, height 420 and 10 sections, each section gets 38 px, so y 100
        // gives (100 - 20) / 38 = 2.
        return (int) ((y - thumbRect.top - smallGap) / ((thumbRect.height() - smallGap * 2) / sections.length));
    }
}
