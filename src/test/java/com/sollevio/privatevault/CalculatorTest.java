/*
 * Drives CalculatorActivity under Robolectric. press maps each character of a key string to a
 * button, clicks it and returns the display text. Assertions therefore read the display after each
 * group of keys. The tests cover evaluation and bad input, the first-run hint dialog, and where a
 * long press on the lock icon leads.
 */
package com.sollevio.privatevault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;


import com.sollevio.privatevault.petternview.LStyleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import data.SettingsStore;

/**
 * The calculator disguise: arithmetic on its buttons, the first-run hint, the long press to the lock.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    static CalculatorActivity start(Intent intent) {
        return Robolectric.buildActivity(CalculatorActivity.class, intent).setup().get();
    }

    static String press(CalculatorActivity a, String keys) {
        for (char c : keys.toCharArray()) {
            // Key codes: digits and '.' are themselves, C clears, < deletes, ~ flips the sign, and
            // + - * / are the operators. Any other character presses equals.
            View key = c >= '0' && c <= '9' ? a.digits[c - '0'] : c == '.' ? a.btnPoint : c == 'C' ? a.btnClear
                    : c == '<' ? a.btnDelete : c == '~' ? a.btnPlusMinus : c == '+' ? a.btnPlus : c == '-' ? a.btnMinus
                    : c == '*' ? a.btnMultiplcation : c == '/' ? a.btnDivision : a.btnEqual;
            key.performClick();
        }
        return a.txtCalculation.getText().toString();
    }

    @Test
    public void calculatesWithPrecedenceAndSurvivesBadInput() {
        CalculatorActivity a = start(new Intent());
        // The display shows × for '*'. Equals then applies precedence: 2+3×4 is 14, not 20.
        assertEquals("2+3×4", press(a, "2+3*4"));
        assertEquals("14", press(a, "="));
        assertEquals("7", press(a, "C7"));
        assertEquals("0.5", press(a, "C1/2="));
        // 5 flipped to -5 and divided by 2 gives -2.5.
        assertEquals("-2.5", press(a, "C5~/2="));
        // Deleting the trailing 5 leaves 1.2 before equals.
        assertEquals("1.2", press(a, "C1.25<="));
        // A second operator replaces the first, so 8+- shows 8-. Equals with nothing after the
        // operator then leaves 8.
        assertEquals("8-", press(a, "C8+-"));
        assertEquals("8", press(a, "="));
        assertEquals("Error", press(a, "C8/0="));
        // After Error, a leading point starts a fresh number with a 0 in front.
        assertEquals("0.1", press(a, ".1"));
    }

    @Test
    public void hintIsShownUntilConfirmed() {
        CalculatorActivity a = start(new Intent());
        // Later closes the hint, but a new start shows it again. Got it dismisses it for good:
        // after reset, a third start shows no dialog at all.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LockTest.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Later").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        start(new Intent());
        LockTest.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Got it").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.reset();
        start(new Intent());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void longPressOpensLockOfStoredType() {
        Context app = RuntimeEnvironment.getApplication();
        CalculatorActivity a = start(new Intent());
        a.imgCalcLock.performLongClick();
        // With no lock type stored, the long press opens PasscodeActivity and finishes the
        // calculator.
        assertEquals(PasscodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Storing "pattern" switches the target to LStyleActivity.
        new SettingsStore(app).setLockType("pattern");
        a = start(new Intent());
        a.imgCalcLock.performLongClick();
        assertEquals(LStyleActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // With is_change_pass set, the long press starts nothing but still finishes.
        a = start(new Intent().putExtra("is_change_pass", true));
        a.imgCalcLock.performLongClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }
}
