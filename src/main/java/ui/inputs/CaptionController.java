/*
 * Manages the error and helper caption views of a TextInputLayout. addCaptionView and
 * removeCaptionView build, fill and hide a horizontal indicator row under the field, where error
 * and helper share one frame. captionState is the caption that should show (0 none, 1 error, 2
 * helper) and captionDisplayedState the one on screen; updateCaptionState moves from one to the
 * other, fading and sliding the captions or switching them at once. currentAnimator lets a running
 * switch be cancelled before a new one starts.
 */
package ui.inputs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import animation.AnimationInterpolators;

import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.R;

import util.ViewUtils;

import android.widget.Space;

public final class CaptionController {
   public final Context context;
   public final TextInputLayout inputLayout;
   public LinearLayout indicatorArea;
   public int indicatorCount;
   public FrameLayout captionArea;
   public int captionAreaCount;
   public Animator currentAnimator;
   /**
    * Pixel distance the incoming caption slides down from, read from the material design
    * dimension.
    */
   public final float captionTranslationY;
   public int helperTextAppearance;
   public CharSequence helperText;
   public boolean helperTextEnabled;
   public TextView helperView;
   public int errorTextAppearance;
   public CharSequence errorText;
   public boolean errorEnabled;
   public TextView errorView;
   public Typeface typeface;
   public int captionState;
   public int captionDisplayedState;

   public CaptionController(TextInputLayout inputLayout) {
      super();
      this.context = inputLayout.getContext();
      this.inputLayout = inputLayout;
      this.captionTranslationY = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
   }

   /**
    * Matches the edit text's start and end padding so captions line up with the typed text.
    */
   public void updateIndicatorPadding() {
      if (this.indicatorArea != null && this.inputLayout.getEditText() != null) {
         int paddingStart = ViewCompat.getPaddingStart(this.inputLayout.getEditText());
         int paddingEnd = ViewCompat.getPaddingEnd(this.inputLayout.getEditText());
         this.indicatorArea.setPaddingRelative(paddingStart, 0, paddingEnd, 0);
      }

   }

   /**
    * Animates a caption only if it is enabled, has a view, and is either the outgoing or the
    * incoming state. Callers pass the previous state as previousState and the new one as
    * newState.
    */
   public final void addCaptionAnimator(List<Animator> list, boolean isEnabled, TextView captionView, int state, int previousState, int newState) {
      // Example: moving from error (1) to helper (2), the helper call fades in and slides, while
      // the error call only fades to 0.
      if (captionView != null && isEnabled && (state == newState || state == previousState)) {
         boolean incoming = newState == state;

         // With a single target value the fade starts from the caption's current alpha and lasts
         // 167 ms, so an interrupted fade continues from where it stopped.
         float endAlpha = incoming ? 1 : 0;
         ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(captionView, View.ALPHA, new float[]{endAlpha});

         alphaAnimator.setDuration(167L);
         alphaAnimator.setInterpolator(AnimationInterpolators.FADE_INTERPOLATOR);
         list.add(alphaAnimator);

         if (newState == state) {
            // Only the incoming caption slides, over 217 ms, from captionTranslationY above its
            // place down to 0.
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, new float[]{-this.captionTranslationY, 0f});

            translationAnimator.setDuration(217L);
            translationAnimator.setInterpolator(AnimationInterpolators.SLIDE_INTERPOLATOR);
            list.add(translationAnimator);
         }
      }
   }

   public final void updateCaptionState(final int previousState, final int newState, boolean animate) {
      if (animate) {
         AnimatorSet animatorSet = new AnimatorSet();
         // Stored so cancelCaptionAnimation can stop it before another switch.
         this.currentAnimator = animatorSet;
         ArrayList<Animator> animators = new ArrayList<>();
         addCaptionAnimator(animators, this.helperTextEnabled, this.helperView, 2, previousState, newState);
         addCaptionAnimator(animators, this.errorEnabled, this.errorView, 1, previousState, newState);
         ViewUtils.playTogether(animatorSet, animators);
         final TextView captionToHide = this.getCaptionView(previousState);
         final TextView captionToShow = this.getCaptionView(newState);
         animatorSet.addListener(new AnimatorListenerAdapter() {
            // The displayed state changes only once the animation ends; the outgoing caption is
            // then hidden, and an outgoing error also loses its text.
            @Override
            public void onAnimationEnd(Animator animator) {
               captionDisplayedState = newState;
               currentAnimator = null;
               if (captionToHide != null) {
                  captionToHide.setVisibility(View.INVISIBLE);
                  if (previousState == 1 && errorView != null) {
                     errorView.setText(null);
                  }
               }

            }

            @Override
            public void onAnimationStart(Animator animator) {
               // The incoming caption becomes visible as the animation starts, at whatever alpha
               // it has.
               if (captionToShow != null) {
                  captionToShow.setVisibility(View.VISIBLE);
               }

            }
         });
         animatorSet.start();
      } else if (previousState != newState) {
         if (newState != 0) {
            TextView shownView = this.getCaptionView(newState);
            if (shownView != null) {
               shownView.setVisibility(View.VISIBLE);
               shownView.setAlpha(1.0F);
            }
         }

         if (previousState != 0) {
            TextView hiddenView = this.getCaptionView(previousState);
            if (hiddenView != null) {
               hiddenView.setVisibility(View.INVISIBLE);
               if (previousState == 1) {
                  hiddenView.setText(null);
               }
            }
         }

         this.captionDisplayedState = newState;
      }

      // Runs in both paths so the layout's drawable state follows the caption change.
      this.inputLayout.refreshDrawableState();
   }

   public final TextView getCaptionView(int state) {
      switch(state) {
         case 1:
            return this.errorView;
         case 2:
            return this.helperView;
         default:
            return null;
      }
   }

   /**
    * The first call builds the row: the caption frame, then a weighted spacer that pushes later
    * views to the end, and padding matching the edit text.
    */
   public void addCaptionView(TextView captionView, int index) {
      if (this.indicatorArea == null && this.captionArea == null) {
         this.indicatorArea = new LinearLayout(this.context);
         this.indicatorArea.setOrientation(LinearLayout.HORIZONTAL);
         this.inputLayout.addView(this.indicatorArea, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         this.captionArea = new FrameLayout(this.context);
         this.indicatorArea.addView(this.captionArea, -1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         Space spacer = new Space(this.context);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0, 1.0F);
         this.indicatorArea.addView(spacer, params);
         if (this.inputLayout.getEditText() != null) {
            this.updateIndicatorPadding();
         }
      }

      // Indexes 0 and 1 go into the caption area
      if (index == 0 || index == 1) {
         this.captionArea.setVisibility(View.VISIBLE);
         this.captionArea.addView(captionView);
         // The counters decide when removeCaptionView hides the frame and the row.
         ++this.captionAreaCount;
      } else {
         // Other indexes are positions in the row, which starts with the frame at 0 and the spacer
         // at 1.
         this.indicatorArea.addView(captionView, index);
      }

      this.indicatorArea.setVisibility(View.VISIBLE);
      ++this.indicatorCount;
   }

   /**
    * Must be called with the same index used to add the view, so the right container and counter
    * are updated.
    */
   public void removeCaptionView(TextView captionView, int index) {
      if (this.indicatorArea != null) {
         if ((index == 0 || index == 1) && this.captionArea != null) {
            --this.captionAreaCount;
            // An empty frame or row is set to GONE so it takes no space under the field.
            if (this.captionAreaCount == 0) {
               this.captionArea.setVisibility(View.GONE);

            }

            this.captionArea.removeView(captionView);
         } else {
            this.indicatorArea.removeView(captionView);
         }

         --this.indicatorCount;

         if (this.indicatorCount == 0)
            this.indicatorArea.setVisibility(View.GONE);
      }
   }

   /**
    * Animates only when the layout is laid out and enabled and something would change: a different
    * state, no view, or different text. The same state with the same text gives false.
    */
   public final boolean shouldAnimateCaption(TextView captionTextView, CharSequence captionText) {
      return ViewCompat.isLaidOut(this.inputLayout) && this.inputLayout.isEnabled() && (this.captionState != this.captionDisplayedState || captionTextView == null || !TextUtils.equals(captionTextView.getText(), captionText));
   }

   /**
    * Cancelling an AnimatorSet also calls its end listener, so the displayed state is updated and
    * the outgoing caption hidden.
    */
   public void cancelCaptionAnimation() {
      Animator animator = this.currentAnimator;
      if (animator != null) {
         animator.cancel();
      }

   }

   /**
    * The appearance is stored for a view created later and applied now if the view exists.
    */
   public void setErrorTextAppearance(int appearance) {
      this.errorTextAppearance = appearance;
      TextView view = this.errorView;
      if (view != null) {
         TextViewCompat.setTextAppearance(view, appearance);
      }

   }

   public void setHelperTextAppearance(int appearance) {
      this.helperTextAppearance = appearance;
      TextView view = this.helperView;
      if (view != null) {
         TextViewCompat.setTextAppearance(view, appearance);
      }

   }

   /**
    * Returns -1 when no error view exists.
    */
   public int getErrorTextCurrentColor() {
      TextView view = this.errorView;
      return view != null ? view.getCurrentTextColor() : -1;
   }

   /**
    * Reads captionState, the requested state, so it can be true while the switch to the error is
    * still animating.
    */
   public boolean isErrorDisplayed() {
      return this.captionState == 1 && this.errorView != null && !TextUtils.isEmpty(this.errorText);
   }

   public void clearErrorText() {
      this.errorText = null;
      // Cancelling first settles captionDisplayedState before it is read.
      this.cancelCaptionAnimation();
      // Only an error on screen is replaced: by the helper when it is enabled and has text, giving
      // state 2, otherwise by no caption.
      if (this.captionDisplayedState == 1) {
         if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)) {
            this.captionState = 2;
         } else {
            this.captionState = 0;
         }
      }

      this.updateCaptionState(this.captionDisplayedState, this.captionState, this.shouldAnimateCaption(this.errorView, null));
   }
}
