/*
 * Builds, but does not start, a ValueAnimator that drives a TargetShape's progress on a
 * ShowcaseView; the caller starts it. from, to and duration are read only when createAnimator
 * runs, so changing them later has no effect on an animator already built.
 */
package animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import spotlight.ShowcaseView;
import spotlight.TargetAnimator;
import spotlight.TargetShape;

/**
 * Opens the target's shape from nothing to its full size, then tells the callback. from and to
 * are the shape's progress at the start and the end.
 */
public class ShowAnimation extends TargetAnimator {
    public long duration = 400;
    public float from = 0f;
    public float to = 1f;

    @Override
    public Animator createAnimator(final ShowcaseView view, final TargetShape shape, final AnimationCallback callback) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the shape's progress and invalidates the view, so the next
                // draw shows the new size.
                shape.progress = (Float) animation.getAnimatedValue();
                view.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When callback is the NO_LISTENER value, nothing is called at the end.
                if (callback != NO_LISTENER) {
                    callback.onAnimationEnd();
                }
            }
        });
        return animator;
    }
}
