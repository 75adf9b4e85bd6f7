/*
 * Holds the bounds and the opening progress that subclasses read when they draw. prepare must run
 * before draw or isTouchInside, because both read the bounds it sets.
 */
package spotlight;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The hole cut into the showcase overlay around the target. prepare places its bounds around the
 * target, in the parent's coordinates, widened by the padding. progress (0 to 1) is how far the
 * hole is open; the show and hide animators move it.
 */
public abstract class TargetShape {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float progress;

    public void prepare(View target, ViewGroup parent, int padding, Context context) {
        // With no target the bounds collapse to zero. The shape then draws nothing, and only a
        // touch exactly at the parent's top-left corner counts as inside.
        if (target == ShowcaseView.NO_TARGET) {
            left = top = right = bottom = 0;
            return;
        }
        int[] targetLocation = new int[2];
        int[] parentLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        parent.getLocationInWindow(parentLocation);
        // Window positions are subtracted to get parent coordinates. A target at window x 120 in a
        // parent at x 20, with padding 8, gives left 92 and right 92 plus the width plus 16.
        left = targetLocation[0] - parentLocation[0] - padding;
        top = targetLocation[1] - parentLocation[1] - padding;
        right = left + target.getWidth() + 2 * padding;
        bottom = top + target.getHeight() + 2 * padding;
    }

    /** Opens the hole fully, for a showcase shown without a show animator. */
    public void showImmediately() {
        progress = 1f;
    }

    public boolean isTouchInside(MotionEvent event) {
        // All edges are inclusive, and progress is ignored, so a touch inside the bounds counts
        // even before the hole has opened.
        return event.getX() >= left && event.getX() <= right && event.getY() >= top && event.getY() <= bottom;
    }

    /** Clears the shape, opened by progress, out of the overlay bitmap's canvas. */
    public abstract void draw(Canvas canvas);
}
