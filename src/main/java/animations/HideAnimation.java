package animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import spotlight.ShowcaseView;
import spotlight.TargetAnimator;
import spotlight.TargetShape;

/**
 * Closes the target's shape from its full size to nothing, then tells the callback.
 */
public class HideAnimation extends TargetAnimator {
    public long duration = 400;

    @Override
    public Animator createAnimator(final ShowcaseView view, final TargetShape shape, final AnimationCallback callback) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shape.progress = (Float) animation.getAnimatedValue();
                view.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != NO_LISTENER) {
                    callback.onAnimationEnd();
                }
            }
        });
        return animator;
    }
}
