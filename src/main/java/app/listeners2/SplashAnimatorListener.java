/*
 * Chains animations on the splash screen: when the animation it listens to ends, it starts the
 * given animator set.
 */
package app.listeners2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.sollevio.privatevault.SplashScreenActivity;

public class SplashAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;

    /**
     * The activity argument is not kept; only the set to start next is stored.
     */
    public SplashAnimatorListener(SplashScreenActivity activity, AnimatorSet animatorSet) {
        super();
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animatorSet.start();
    }
}
