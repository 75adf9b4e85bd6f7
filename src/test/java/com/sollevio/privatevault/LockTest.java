/*
 * Robolectric tests for the lock screens: PasscodeActivity for setting, changing and checking a
 * PIN, the fake PIN and fingerprint unlock, LStyleActivity for patterns, SecurityQuestionActivity
 * and ForgetPasscodeActivity for recovery. Each test seeds MY_PREFS and SettingsStore first,
 * builds the screen with the extras the app uses, then drives the real buttons, touch events or
 * fingerprint callback. type() presses digit keys and then Done, draw() sends a touch gesture
 * across the pattern dots, and next() pops the intent of the activity a screen started. A camera
 * shadow lets the wrong-PIN path take its photo.
 */
package com.sollevio.privatevault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.sollevio.privatevault.petternview.LStyleActivity;
import com.sollevio.privatevault.petternview.PatternView;
import com.sollevio.privatevault.ui.activity.FakeMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.listeners.VaultHomeActivity;
import data.SettingsStore;

/**
 * The lock: PIN lock, fingerprint, pattern lock, security question and recovery, each job started
 * the way the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    Application app;
    /**
     * Raw preferences where the PIN, fake PIN, security answer and question number are stored;
     * lock type, pattern and feature flags go through store.
     */
    SharedPreferences myPrefs;
    SettingsStore store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        myPrefs = app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        store = new SettingsStore(app);
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly; returns null when nothing
     * matches.
     */
    static View findByText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns text itself when the latest dialog shows it, and null when there is no dialog or
        // no match, so assertNotNull reads as "the dialog shows this".
        return dialog == null ? null : findByText(dialog.getWindow().getDecorView(), text) == null ? null : text;
    }

    static void type(PasscodeActivity activity, String pin) {
        View[] keys = {activity.calc0Button, activity.calc1Button, activity.calc2Button, activity.calc3Button,
                activity.calc4Button, activity.calc5Button, activity.calc6Button, activity.calc7Button,
                activity.calc8Button, activity.calc9Button};
        // c - '0' turns each digit into its key index, so "1234" presses keys 1, 2, 3 and 4 before
        // Done; any non-digit would index outside the array.
        for (char c : pin.toCharArray()) keys[c - '0'].performClick();
        activity.calcDoneButton.performClick();
    }

    static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started or the intent has no component; the intent is removed from
        // the queue, so a second call sees the next one.
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    PasscodeActivity passcode(Intent intent) {
        return Robolectric.buildActivity(PasscodeActivity.class, intent).setup().get();
    }

    @Test
    public void pinIsSetTwiceThenAsksForSecurityQuestion() {
        PasscodeActivity activity = passcode(new Intent(app, PasscodeActivity.class));
        // With no Passcode saved the screen is in set-up mode: it shows the instruction dialog and
        // keeps Done disabled until digits are typed.
        assertNotNull(dialogText("Instruction"));
        assertFalse(activity.calcDoneButton.isEnabled());
        type(activity, "1234");
        assertEquals("Confirm Pin Code", activity.passcodeText.getText().toString());
        type(activity, "5678");
        // A mismatched confirmation only toasts and saves nothing; typing the first PIN again is
        // then accepted as the confirmation.
        assertEquals("Pin Code dose not match.", ShadowToast.getTextOfLatestToast());
        assertNull(myPrefs.getString("Passcode", null));
        type(activity, "1234");
        assertEquals("1234", myPrefs.getString("Passcode", null));
        // With no SecurityAnswer saved yet, the next screen is the security question.
        assertEquals(SecurityQuestionActivity.class, next(activity));
    }

    @Test
    public void changePinStoresNewPinAndNumberLock() {
        myPrefs.edit().putString("Passcode", "1111").putString("SecurityAnswer", "x").commit();
        // The lock type starts as pattern so the change can be seen switching it to "number".
        store.setLockType("pattern");
        PasscodeActivity activity = passcode(new Intent(app, PasscodeActivity.class).putExtra("ChangePasscode", true));
        type(activity, "2222");
        type(activity, "2222");
        assertEquals("2222", myPrefs.getString("Passcode", null));
        assertEquals("number", new SettingsStore(app).getLockType());
        // In change mode the screen finishes instead of moving on to another screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rightPinUnlocksAndForgotOpensRecovery() {
        myPrefs.edit().putString("Passcode", "1234").putString("SecurityAnswer", "Batman").commit();
        PasscodeActivity activity = passcode(new Intent(app, PasscodeActivity.class));
        type(activity, "1234");
        assertEquals(MainActivity.class, next(activity));
        // A fresh screen is built because the first one has already unlocked.
        activity = passcode(new Intent(app, PasscodeActivity.class));
        activity.forgotPasswordText.performClick();
        assertEquals(ForgetPasscodeActivity.class, next(activity));
    }

    /** Robolectric's camera answers only the three-callback takePicture; this routes the four-callback one to it. */
    @Implements(Camera.class)
    public static class ShadowFourCallbackCamera extends ShadowCamera {
        /**
         * The postview callback is dropped and jpeg goes in the third slot, which Robolectric's
         * camera answers.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            takePicture(shutter, raw, jpeg);
        }
    }

    @Test
    @Config(shadows = ShadowFourCallbackCamera.class)
    public void wrongPinToastsAndTakesThiefPhoto() {
        myPrefs.edit().putString("Passcode", "1234").putString("SecurityAnswer", "Batman").commit();
        // Break alert on makes a wrong PIN take a photo into the thief folder.
        store.setBreakAlert(true);
        // The controller is kept, not just the activity, so the test can destroy the screen later.
        ActivityController<PasscodeActivity> screen = Robolectric.buildActivity(PasscodeActivity.class).setup();
        PasscodeActivity activity = screen.get();
        type(activity, "4321");
        assertEquals("You have enter wrong Pin Code", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        File thiefDir = new File(VaultHomeActivity.vaultDirectory, app.getString(R.string.thief_directory));
        String[] photos = thiefDir.list();
        assertNotNull(photos);
        assertEquals(1, photos.length);
        // Exactly one photo exists, named "Thief " plus a suffix ending in ".jpg".
        assertTrue(photos[0].startsWith("Thief ") && photos[0].endsWith(".jpg"));
        // Leaving the screen frees the camera.
        screen.destroy();
        assertTrue(shadowOf(activity.camera).isReleased());
    }

    @Test
    public void fakePinOpensDecoyOnlyWhenEnabled() {
        myPrefs.edit().putString("Passcode", "1234").putString("FakePassword", "9999")
                .putString("SecurityAnswer", "Batman").commit();
        PasscodeActivity activity = passcode(new Intent(app, PasscodeActivity.class));
        type(activity, "9999");
        // A stored fake PIN does nothing while the fake password setting is off; only after
        // setFakePassword(true) does it open FakeMainActivity.
        assertNull(next(activity));
        store.setFakePassword(true);
        activity = passcode(new Intent(app, PasscodeActivity.class));
        type(activity, "9999");
        assertEquals(FakeMainActivity.class, next(activity));
    }

    @Test
    public void fingerprintUnlocks() {
        myPrefs.edit().putString("Passcode", "1234").commit();
        // The fingerprint flag is written straight into the store's preferences under
        // "isFingerPrint".
        store.preferences.edit().putBoolean("isFingerPrint", true).commit();
        ShadowFingerprintManager manager = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // Hardware plus one enrolled fingerprint lets the screen start listening during setup, so
        // authenticationSucceeds can reach its callback.
        manager.setIsHardwareDetected(true);
        manager.setDefaultFingerprints(1);
        PasscodeActivity activity = passcode(new Intent(app, PasscodeActivity.class));
        manager.authenticationSucceeds();
        assertEquals(MainActivity.class, next(activity));
        assertTrue(activity.isFinishing());
    }

    static void draw(PatternView view, String pattern) {
        // Dots are numbered '1' to '9' and map to 0 to 8; the first dot gets ACTION_DOWN, each
        // later dot ACTION_MOVE at the point cellX and cellY give for it, and ACTION_UP ends on
        // the last dot. For example "1478" touches dots 0, 3, 6 and 7.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < pattern.length(); i++) {
            int dot = pattern.charAt(i) - '1';
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    view.cellX(dot), view.cellY(dot), 0));
        }
        int last = pattern.charAt(pattern.length() - 1) - '1';
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.cellX(last), view.cellY(last), 0));
    }

    @Test
    public void patternIsSetTwiceThenUnlocks() {
        LStyleActivity activity = Robolectric.buildActivity(LStyleActivity.class).setup().get();
        // Runs work posted during setup before any touch is sent.
        shadowOf(Looper.getMainLooper()).idle();
        draw(activity.patternView, "1478");
        // A second, different pattern is rejected with a toast; drawing the first pattern again
        // saves it and sets the lock type to "pattern".
        draw(activity.patternView, "1236");
        assertEquals("Patterns do not match", ShadowToast.getTextOfLatestToast());
        draw(activity.patternView, "1478");
        assertEquals("1478", new SettingsStore(app).getPattern());
        assertEquals("pattern", new SettingsStore(app).getLockType());

        // With a pattern saved, a new screen checks patterns: a wrong one toasts and starts
        // nothing, the saved one opens MainActivity.
        activity = Robolectric.buildActivity(LStyleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        draw(activity.patternView, "3698");
        assertEquals("Wrong pattern", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
        draw(activity.patternView, "1478");
        assertEquals(MainActivity.class, next(activity));
    }

    @Test
    public void securityAnswerNeedsTextThenIsSaved() {
        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        // An empty answer only sets an error on the field and saves nothing.
        activity.btn_security_question.performClick();
        assertEquals("Please enter answer", activity.txtbx_security_question.getError().toString());
        assertNull(myPrefs.getString("SecurityAnswer", null));
        com.ramotion.directselect.DSListView<?> picker = activity.findViewById(R.id.ds_county_list);
        // Picking row 3 of the question list is stored as SecurityQuestionNumber 3 once an answer
        // is saved.
        picker.listView.performItemClick(null, 3, 3);
        activity.txtbx_security_question.setText("Paris");
        activity.btn_security_question.performClick();
        assertEquals("Paris", myPrefs.getString("SecurityAnswer", null));
        assertEquals(3, myPrefs.getInt("SecurityQuestionNumber", -1));
        assertEquals(MainActivity.class, next(activity));
    }

    @Test
    public void recoveryShowsPinOrPatternForTheRightAnswer() {
        myPrefs.edit().putString("Passcode", "1234").putString("SecurityAnswer", "Batman")
                .putInt("SecurityQuestionNumber", 2).commit();
        ForgetPasscodeActivity activity = Robolectric.buildActivity(ForgetPasscodeActivity.class).setup().get();
        // Stored question number 2 selects the text "What is the name of first pet?".
        assertEquals("What is the name of first pet?", activity.txtSecurityQuestion.getText().toString());
        activity.btnSecurityAnswer.performClick();
        assertEquals("Please enter answer", activity.txtSecurityAnswer.getError().toString());
        activity.txtSecurityAnswer.setText("Robin");
        activity.btnSecurityAnswer.performClick();
        assertEquals("Incorrect Answer..", ShadowToast.getTextOfLatestToast());
        // "bATMAN" matches the stored "Batman", so the answer check ignores case.
        activity.txtSecurityAnswer.setText("bATMAN");
        activity.btnSecurityAnswer.performClick();
        // With the number lock type the dialog reveals the PIN.
        assertNotNull(dialogText("Your passcode is :1234"));

        // Switching the lock type to pattern makes the same answer reveal the pattern instead, and
        // OK closes the screen.
        store.setPattern("1478");
        store.setLockType("pattern");
        activity = Robolectric.buildActivity(ForgetPasscodeActivity.class).setup().get();
        activity.txtSecurityAnswer.setText("batman");
        activity.btnSecurityAnswer.performClick();
        assertNotNull(dialogText("Your pattern is :1478"));
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        assertTrue(activity.isFinishing());
    }
}
