/*
 * Full-screen overlay that darkens its parent except for a shape around the target, and hosts the
 * effect views. ShowcaseBuilder.show() fills in its fields, allocates the overlay bitmap and adds
 * it to the parent; dispatchDraw paints the bitmap with the overlay color and the shape, then
 * draws the children on top. playShowAnimations reveals the effect views, onTouchEvent hides them
 * on release and forwards clicks to the target, and playHideAnimation ends in removeFromParent,
 * which detaches the view and notifies the dismiss listener. effects, effectViews,
 * effectShowAnimations and effectHideAnimations are read by the same index.
 */
package spotlight;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

/**
 * Displays a highlight hole for a target view.
 * <p>
 * Once the showcase is shown, releasing a touch anywhere dismisses it while dismissing on touch is enabled.
 * <p>
 * To show the showcase, you simply use the {@link ShowcaseBuilder} which will help you to configure a {@code
 * ShowcaseView} and show it when ready.
 */
public class ShowcaseView extends RelativeLayout {

    // Default shape is round rectangle
    public static final TargetShape DEFAULT_SHAPE = new RoundRectTarget();

    // Default no effect
    public static final ShowcaseEffect NO_EFFECT = null;

    // no effect view when there's no effect
    public static final View NO_VIEW = null;

    // no target view when there's no target
    public static final View NO_TARGET = null;

    // User elements
    public ShowcaseBuilder builder;
    public View target;
    public TargetShape shape = DEFAULT_SHAPE;
    public boolean dismissOnTouch = true;
    public boolean clickable;
    public List<ShowcaseTransition> effectShowAnimations = new ArrayList<>();
    public List<ShowcaseTransition> effectHideAnimations = new ArrayList<>();

    // Effect elements
    public ShowcaseEffect effect = NO_EFFECT;
    public View effectView = NO_VIEW;
    public List<ShowcaseEffect> effects = new ArrayList<>();
    public List<View> effectViews = new ArrayList<>();

    /**
     * Overlay fill color, translucent black by default, changed by setBackgroundColor.
     */
    public int overlayColor = 0xCC000000;
    public int shapePadding = 0;
    public int parentIndex;


    // Side of the target for the effect view: 0 left, 1 top, 2 right, 3 bottom, 4 no target
    public int textPosition = 3;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShowcaseBuilder.DismissListener dismissListener;
    public Bitmap bitmap;
    public ViewGroup parent;
    public boolean touchDownInside;
    // Set while a hide runs, so that further taps start no second one.
    public boolean hiding;
    public TargetAnimator showAnimation;
    public TargetAnimator hideAnimation;


    // Viewport coordinates
    public Point bottomOffset;
    public Point rightOffset;

    // Constructors
    public ShowcaseView(Context context, ShowcaseBuilder builder) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.builder = builder;

        Context bottomContext = getContext();
        Point windowSize = ViewUtils.getWindowSize(bottomContext);

        Point displaySize = ViewUtils.getDisplaySize(bottomContext);

        // When the window is shorter than the display, bottomOffset holds the window width and the
        // height gap: a 2340 px display with a 2214 px window gives a y of 126, later used as a
        // bottom margin; otherwise it is (0, 0).
        bottomOffset = windowSize.y < displaySize.y ?
                new Point(windowSize.x, displaySize.y - windowSize.y) :
                new Point();

        Context rightContext = getContext();
        Point windowSize2 = ViewUtils.getWindowSize(rightContext);

        Point displaySize2 = ViewUtils.getDisplaySize(rightContext);

        // Same rule across the width: rightOffset.x is the width gap, later used as a right
        // margin.
        rightOffset = windowSize2.x < displaySize2.x ?
                new Point(displaySize2.x - windowSize2.x, windowSize2.y) :
                new Point();
    }

    /**
     * Releases the bitmap and drops the parent and builder references, then resets hiding before
     * notifying the dismiss listener, which runs after the view has already left the parent.
     */
    public final void removeFromParent() {
        if (parent != null) {
            parent.removeView(ShowcaseView.this);
        }

        if (bitmap != null) {
            bitmap.recycle();
        }

        bitmap = null;
        parent = null;
        builder = null;
        hiding = false;

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Runs the hide animator, if any, on the shape and removes the view when it ends; without one
     * the view is removed at once.
     */
    public final void playHideAnimation() {
        List<Animator> set = new ArrayList<>();

        if (hideAnimation != TargetAnimator.NO_ANIMATOR) {
            set.add(hideAnimation.createAnimator(ShowcaseView.this, shape, TargetAnimator.NO_LISTENER));
        }

        AnimatorSet animatorSet = new AnimatorSet();
        if (set.isEmpty()) {
            removeFromParent();
        } else {
            animatorSet.playSequentially(set);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    removeFromParent();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animatorSet.start();
        }
    }

    /**
     * Collects the fades for the single effect view and for each extra effect view and runs them
     * together; with none, every effect view is made opaque directly.
     */
    public final void playShowAnimations() {

        ArrayList<Animator> animatorList = new ArrayList<>();
        if (targetShowAnimation != ShowcaseTransition.NONE) {
            animatorList.add(targetShowAnimation.createFadeAnimator(effectView));
        }

        if (!effectShowAnimations.isEmpty()) {
            // Iterates by effects.size() and indexes effectShowAnimations, so that list must be at
            // least as long as effects.
            for (int i = 0; i < effects.size(); i++) {
                ShowcaseTransition showAnimation = effectShowAnimations.get(i);
                if (showAnimation != ShowcaseTransition.NONE) {
                    animatorList.add(showAnimation.createFadeAnimator(effectViews.get(i)));
                }
            }
        }

        AnimatorSet animatorSet = new AnimatorSet();

        if (animatorList.isEmpty()) {
            if (hasEffect()) {
                effectView.setAlpha(1f);
            }

            for (View ev : effectViews) {
                ev.setAlpha(1f);
            }
        } else {
            animatorSet.playTogether(animatorList);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    // Views that had no fade of their own are made opaque once the others finish;
                    // show() left the effect view transparent.
                    if (hasEffect() && targetShowAnimation == ShowcaseTransition.NONE) {
                        effectView.setAlpha(1f);
                    }

                    for (int i = 0; i < effectShowAnimations.size(); i++) {
                        if (effectShowAnimations.get(i) == ShowcaseTransition.NONE) {
                            effectViews.get(i).setAlpha(1f);
                        }
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animatorSet.start();
        }
    }

    // Events
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move track whether the gesture stayed inside the shape; up starts the dismissal
        // and may forward a click.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownInside = shape.isTouchInside(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (!shape.isTouchInside(event)) {
                    touchDownInside = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                // hiding blocks a second dismissal until removeFromParent clears it.
                if (dismissOnTouch && !hiding) {
                    hiding = true;
                    List<Animator> set = new ArrayList<>();


                    // With no hide transition the effect view is hidden at once instead.
                    if (targetHideAnimation != ShowcaseTransition.NONE) {
                        set.add(targetHideAnimation.createFadeAnimator(effectView));
                    } else if (hasEffect()) {
                        effectView.setAlpha(0f);
                    }


                    if (!effectHideAnimations.isEmpty()) {
                        for (int i = 0; i < effects.size(); i++) {
                            ShowcaseTransition hideAnimation = effectHideAnimations.get(i);
                            if (hideAnimation != ShowcaseTransition.NONE) {
                                set.add(hideAnimation.createFadeAnimator(effectViews.get(i)));
                            }
                        }
                    }

                    AnimatorSet animatorSet = new AnimatorSet();
                    // Without any hide transitions the extra effect views are hidden directly and
                    // the shape hide runs immediately; otherwise TourAnimatorListener receives the
                    // end of the fades.
                    if (set.isEmpty()) {
                        for (View ev : effectViews) {
                            ev.setAlpha(0f);
                        }
                        playHideAnimation();
                    } else {
                        animatorSet.playTogether(set);
                        animatorSet.addListener(new TourAnimatorListener(this));
                        animatorSet.start();
                    }
                }

                // A click reaches the target only if it is clickable and the touch went down,
                // stayed and ended inside the shape.
                if (target != null && clickable && touchDownInside && shape.isTouchInside(event)) {
                    target.performClick();
                }

                break;
        }

        // Returning true consumes every touch, so views under the overlay receive none.
        return true;
    }

    /**
     * Records the insertion index before the showcase is in the parent, so show() adds it after
     * the current children.
     */
    public void attachTo(View view) {
        parent = (ViewGroup) view;
        parentIndex = parent.getChildCount();
    }

    public ShowcaseTransition targetShowAnimation;
    public ShowcaseTransition targetHideAnimation;
    // Effect
    public void setEffect(ShowcaseEffect effect, ShowcaseTransition showAnimation, ShowcaseTransition hideAnimation) {
        this.effect = effect;
        this.targetShowAnimation = showAnimation;
        this.targetHideAnimation = hideAnimation;
    }

    public final boolean hasEffect() {
        return effect != NO_EFFECT;
    }

    // Measurement and layout
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Without a bitmap no overlay is painted, only the children.
        if (bitmap != null) {
            // The bitmap is refilled with the overlay color on each draw, so a color change shows
            // on the next redraw.
            bitmap.eraseColor(overlayColor);

            if (shape != null) {

                // The shape is drawn into the overlay only when a show or hide animator is set.
                if (showAnimation != TargetAnimator.NO_ANIMATOR || hideAnimation != TargetAnimator.NO_ANIMATOR) {
                    Canvas bitmapCanvas = new Canvas(bitmap);
                    shape.draw(bitmapCanvas);
                }
            }
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }

        // Children are drawn after the overlay so the effect views stay on top of it.
        super.dispatchDraw(canvas);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Every layout pass resets the single effect and each extra effect.
        if (effect != NO_EFFECT) {
            effect.reset();
        }

        for (ShowcaseEffect effect : effects) {
            effect.reset();
        }

    }

    /**
     * Sets only the overlay color; the view's real background is left unchanged because super is
     * not called.
     */
    @Override
    public void setBackgroundColor(int color) {
        overlayColor = color;
    }
}
