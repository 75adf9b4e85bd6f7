/*
 * Chains the fade of the effects to the showcase's hide animation. When the fade animator ends, it
 * calls playHideAnimation on the view it holds.
 */
package spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the effect fades of a dismissed showcase by playing its hide animation.
 */
public class TourAnimatorListener extends AnimatorListenerAdapter {
    public final ShowcaseView showcaseView;

    public TourAnimatorListener(ShowcaseView showcaseView) {
        this.showcaseView = showcaseView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        showcaseView.playHideAnimation();
    }
}
