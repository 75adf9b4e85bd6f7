package spotlight;

/**
 * An {@link TargetAnimator.AnimationCallback} bound to a {@link ShowcaseView}. It is passed to the show animator
 * created by {@link TargetAnimator#createAnimator(ShowcaseView, TargetShape, TargetAnimator.AnimationCallback)}.
 */
public class ShowcaseEndCallback implements TargetAnimator.AnimationCallback {
    /**
     * A new callback is made for each show() call and is tied to that one ShowcaseView.
     */
    public final ShowcaseView showcaseView;

    public ShowcaseEndCallback(ShowcaseView showcaseView){
        this.showcaseView = showcaseView;
    }

    /**
     * The shape is fully shown: the effect views, which start transparent, fade in now.
     */
    @Override
    public void onAnimationEnd() {
        showcaseView.playShowAnimations();
    }

}
