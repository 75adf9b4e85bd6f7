/*
 * Checks CaptionController, which switches a TextInputLayout's caption row between a helper view
 * and an error view. Views are added by index, with error at 0 and helper at 1; the state is set
 * in captionState, and updateCaptionState(from, to, animate) moves the visible view to match.
 * captionDisplayedState follows the view actually on screen, which changes only when an animation
 * ends. A separate test draws CutoutDrawable into a real bitmap.
 */
package ui.inputs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CaptionControllerTest {
    TextInputLayout layout;
    CaptionController controller;
    TextView helper;
    TextView error;

    @Before
    public void setUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        layout = new TextInputLayout(context);
        layout.addView(new EditText(context));
        controller = new CaptionController(layout);
        helper = new TextView(context);
        error = new TextView(context);
        // Index 0 holds the error view and index 1 the helper, so removal later has to pass the
        // same indices.
        controller.addCaptionView(error, 0);
        controller.addCaptionView(helper, 1);
        controller.helperView = helper;
        controller.errorView = error;
        controller.helperTextEnabled = true;
        controller.helperText = "4 digits";
        helper.setText("4 digits");
        // State 2 shows the helper; updating without animation makes it visible at once.
        controller.captionState = 2;
        controller.updateCaptionState(0, 2, false);
    }

    @Test
    public void errorShownThenClearedBackToHelper() {
        assertEquals(View.VISIBLE, helper.getVisibility());
        controller.errorEnabled = true;
        controller.errorText = "Wrong PIN";
        error.setText("Wrong PIN");
        controller.captionState = 1;
        // State 1 shows the error; without animation the helper becomes INVISIBLE immediately.
        controller.updateCaptionState(2, 1, false);
        assertTrue(controller.isErrorDisplayed());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.INVISIBLE, helper.getVisibility());

        // Clearing returns the controller to state 2 with the helper visible and empties the error
        // text.
        controller.clearErrorText();
        assertFalse(controller.isErrorDisplayed());
        assertEquals(2, controller.captionDisplayedState);
        assertEquals(View.VISIBLE, helper.getVisibility());
        assertEquals(View.INVISIBLE, error.getVisibility());
        assertEquals("", error.getText().toString());
    }

    @Test
    public void animatedSwitchShowsErrorWhenItEnds() {
        controller.errorEnabled = true;
        controller.errorText = "Wrong PIN";
        error.setText("Wrong PIN");
        controller.captionState = 1;
        // With animation, the displayed state stays at 2 until the animator ends.
        controller.updateCaptionState(2, 1, true);
        assertEquals(2, controller.captionDisplayedState);
        // One second of looper time lets the animation end, which sets state 1, clears
        // currentAnimator and leaves the error at full alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, controller.captionDisplayedState);
        assertNull(controller.currentAnimator);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(1f, error.getAlpha(), 0.001f);
        assertEquals(View.INVISIBLE, helper.getVisibility());
    }

    @Test
    public void rowHidesWhenLastCaptionRemoved() {
        // With the helper still present, the indicator area stays visible.
        controller.removeCaptionView(error, 0);
        assertEquals(View.VISIBLE, controller.indicatorArea.getVisibility());
        // Removing the last caption view hides both the caption area and the indicator area.
        controller.removeCaptionView(helper, 1);
        assertEquals(View.GONE, controller.captionArea.getVisibility());
        assertEquals(View.GONE, controller.indicatorArea.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cutoutClearsItsRectangleOnly() {
        CutoutDrawable drawable = new CutoutDrawable();
        drawable.setColor(Color.BLUE);
        drawable.setBounds(0, 0, 20, 20);
        final int[] invalidations = {0};
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidations[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) {}
            public void unscheduleDrawable(Drawable who, Runnable what) {}
        });
        // Setting the same bounds twice invalidates only once, so an unchanged cutout triggers no
        // redraw.
        drawable.setCutoutBounds(5, 5, 10, 10);
        drawable.setCutoutBounds(5, 5, 10, 10);
        assertEquals(1, invalidations[0]);

        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        // A pixel inside the 5..10 cutout is cleared to transparent, while one outside keeps the
        // fill colour.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(7, 7));
        assertEquals(Color.BLUE, bitmap.getPixel(15, 15));
    }
}
