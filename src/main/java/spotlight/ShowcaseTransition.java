/*
 * Describes a fade for a showcase view: createFadeAnimator builds an alpha animator from 0 to 1
 * using the duration, 300 ms by default, and the start delay. NONE is null, so callers compare
 * against it before calling.
 */
package spotlight;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import spotlight.transition.ShowcaseFadeTransition;

public abstract class ShowcaseTransition {
    public long startDelay;
    public int duration = 300;

    public static final  ShowcaseTransition NONE = null;


    public ValueAnimator createFadeAnimator(View target) {
        // Only fade transitions build animators here
        ShowcaseTransition transition = (ShowcaseFadeTransition) this;


        ObjectAnimator animator =  ObjectAnimator.ofFloat(target, View.ALPHA, 0.0f, 1.0f);

        animator.setDuration(transition.duration);
        animator.setStartDelay(transition.startDelay);

        return animator;
    }


}
