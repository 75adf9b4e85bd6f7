/*
 * Subclasses supply the actual animators. NO_ANIMATOR and NO_LISTENER are named nulls, so callers
 * can pass "none" explicitly.
 */
package spotlight;

import android.animation.Animator;

/**
 * Builds the animator that opens (show) or closes (hide) the target's shape. The callback, when
 * there is one, is told when the animator ends.
 */
public abstract class TargetAnimator {
    public static final TargetAnimator NO_ANIMATOR = null;
    public static final AnimationCallback NO_LISTENER = null;

    public abstract Animator createAnimator(ShowcaseView view, TargetShape shape, AnimationCallback callback);

    public interface AnimationCallback {
        void onAnimationEnd();
    }
}
