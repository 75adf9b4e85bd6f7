/*
 * Configures a ShowcaseView and puts it on screen. The constructor creates the view, gives it an
 * untargeted round-rectangle default and records the parent it will join. setTarget and setEffect
 * write fields straight into that view. show() reads them to pick a side for the effect view,
 * builds the effect containers, allocates the overlay bitmap, inserts the view into the parent and
 * starts the show animation, so all configuration comes before show().
 */
package spotlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import util.ViewUtils;

/**
 * Builds and shows the showcase for a view.
 */
public class ShowcaseBuilder {
    public Context context;
    public ShowcaseView showcaseView;

    /**
     * The parent must be a ViewGroup, since attachTo casts it; the insertion index is the parent's
     * child count at this moment.
     */
    public ShowcaseBuilder(View parent) {
        context = parent.getContext();
        showcaseView = new ShowcaseView(context, this);
        setTarget(null, new RoundRectTarget(), 0, false);
        showcaseView.attachTo(parent);
    }

    /**
     * Writes the target, its shape, the padding in pixels around it and whether taps inside the
     * hole are forwarded to the target as clicks.
     */
    public final ShowcaseBuilder setTarget(View target, TargetShape shape, int padding, boolean targetClickable) {
        ShowcaseView view = showcaseView;
        view.target = target;
        view.shape = shape;
        view.shapePadding = padding;
        view.clickable = targetClickable;
        return this;
    }

    /**
     * Uses no show or hide transition, so the effect view is revealed by setting its alpha rather
     * than by a fade.
     */
    public ShowcaseBuilder setEffect(ShowcaseEffect effect) {
        showcaseView.setEffect(effect, ShowcaseTransition.NONE, ShowcaseTransition.NONE);
        return this;
    }

    /**
     * Converts 10 dp to pixels for the padding, e.g. 20 px at a density of 2, and makes the target
     * clickable.
     */
    public ShowcaseBuilder setTarget(View target, TargetShape shape) {
        setTarget(target, shape, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
                .getDisplayMetrics()), true);
        return this;
    }


    public void show() {
        ShowcaseView view = showcaseView;
        // The shape must be prepared first, because its left, top, right and bottom bounds are
        // read below.
        view.shape.prepare(view.target, view.parent, view.shapePadding, view.getContext());
        ViewGroup parent = view.parent;
        TargetShape shape = view.shape;
        View target = view.target;
        if (target == ShowcaseView.NO_TARGET) {
            view.textPosition = 4;
        } else {
            // Free space on each side, left, top, right and bottom, indexed 0 to 3 as textPosition
            // expects.
            int[] spaces = {shape.left - parent.getLeft(), shape.top - parent.getTop(),
                    parent.getRight() - shape.right, parent.getBottom() - shape.bottom};
            view.textPosition = 0;
            // Pick the side of the target with the most free space
            for (int i = 1; i < spaces.length; i++) {
                // The >= comparison gives ties to the later side; for spaces {100, 300, 50, 300}
                // the result is 3, the bottom.
                if (spaces[i] >= spaces[view.textPosition]) {
                    view.textPosition = i;
                }
            }
        }

        // The effect container is sized to the chosen side, with the status bar height, bottom
        // offset and right offset taken out.
        if (view.hasEffect()) {
            int width;
            int height;
            int rule;
            switch (view.textPosition) {
                case 0:
                    width = view.shape.left - view.parent.getLeft();
                    height = view.parent.getHeight() - ViewUtils.getStatusBarHeight(view.getContext());
                    rule = RelativeLayout.ALIGN_PARENT_LEFT;
                    break;
                case 1:
                    width = view.parent.getWidth();
                    height = view.shape.top - view.parent.getTop() - ViewUtils.getStatusBarHeight(view.getContext());
                    rule = RelativeLayout.ALIGN_PARENT_TOP;
                    break;
                case 2:
                    width = view.parent.getRight() - view.rightOffset.x - view.shape.right;
                    height = view.parent.getHeight() - ViewUtils.getStatusBarHeight(view.getContext());
                    rule = RelativeLayout.ALIGN_PARENT_RIGHT;
                    break;
                case 3:
                    width = view.parent.getWidth();
                    height = view.parent.getBottom() - view.bottomOffset.y - view.shape.bottom;
                    rule = RelativeLayout.ALIGN_PARENT_BOTTOM;
                    break;
                case 4:
                    width = view.parent.getWidth() - view.rightOffset.x;
                    height = view.parent.getHeight() - view.bottomOffset.y - ViewUtils.getStatusBarHeight(view.getContext());
                    rule = RelativeLayout.ALIGN_PARENT_BOTTOM;
                    break;
                default:
                    width = 0;
                    height = 0;
                    rule = 0;
                    break;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(rule);
            params.topMargin = ViewUtils.getStatusBarHeight(view.getContext());
            params.bottomMargin = view.bottomOffset.y;
            params.rightMargin = view.rightOffset.x;
            FrameLayout container = new FrameLayout(view.getContext());
            container.setLayoutParams(params);
            // The effect view is created once and reused; it starts transparent so the show
            // transition or playShowAnimations can reveal it.
            if (view.effectView == ShowcaseView.NO_VIEW) {
                view.effectView = view.effect.createEffectView(view.getContext(), view.builder, container);
                view.effectView.setAlpha(0.0F);
            }
            container.addView(view.effectView);
            view.addView(container);
        }

        if (!view.effects.isEmpty()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.parent.getWidth(), view.parent.getHeight());
            RelativeLayout layout = new RelativeLayout(view.getContext());
            params.topMargin = ViewUtils.getStatusBarHeight(view.getContext());
            params.bottomMargin = view.bottomOffset.y;
            params.rightMargin = view.rightOffset.x;
            layout.setLayoutParams(params);
            // effectShowAnimations is read by the same index as effects, so both lists must hold
            // the same number of entries.
            for (int i = 0; i < view.effects.size(); i++) {
                View effectView = view.effects.get(i).createEffectView(view.getContext(), view.builder, layout);
                // Views without a show transition stay opaque from the start; animated ones start
                // transparent and fade in.
                if (view.effectShowAnimations.get(i) != ShowcaseTransition.NONE) {
                    effectView.setAlpha(0.0F);
                }
                view.effectViews.add(effectView);
                layout.addView(effectView);
            }
            view.addView(layout);
        }

        // The previous overlay bitmap is recycled; a replacement of the parent's measured size is
        // allocated only when both measured dimensions are positive.
        Bitmap bitmap = view.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (view.parent.getMeasuredWidth() > 0 && view.parent.getMeasuredHeight() > 0) {
            view.bitmap = Bitmap.createBitmap(view.parent.getMeasuredWidth(), view.parent.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        // Inserting at parentIndex places the showcase after the children that existed when it was
        // attached, so it draws above them.
        view.parent.addView(view, view.parentIndex);

        TargetAnimator showAnimation = view.showAnimation;
        // With a show animator, the effect fades start from ShowcaseEndCallback once the shape
        // animation ends; otherwise the shape appears at once and the fades start now.
        if (showAnimation != TargetAnimator.NO_ANIMATOR) {
            showAnimation.createAnimator(view, view.shape, new ShowcaseEndCallback(view)).start();
        } else {
            view.shape.showImmediately();
            view.playShowAnimations();
        }
    }

    /**
     * Callback for when the showcase has been removed from its parent.
     */
    public interface DismissListener {
        /**
         * Called by ShowcaseView.removeFromParent after the view has left its parent and its
         * bitmap has been released.
         */
        void onDismiss();
    }
}
