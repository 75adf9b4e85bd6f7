/*
 * Robolectric tests walk the app's start path: the splash screen, the intro pager and the storage
 * permission screen. Each one is checked by the activity it starts next and by whether it
 * finishes. Each test first writes the intro, calculator and lock flags through a SettingsStore
 * bound to the test application, and may grant both storage permissions. It then builds the
 * activity and advances the paused main looper so delayed work runs. splashTarget runs one splash
 * to its end and returns where it routed, classOf turns any started Intent into a class, and tap
 * sends a down/up touch pair.
 */
package com.sollevio.privatevault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sollevio.privatevault.petternview.LStyleActivity;
import com.sollevio.privatevault.ui.activity.IntroActivity;
import com.sollevio.privatevault.ui.activity.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import data.SettingsStore;

/** The start path: splash routing, the intro pager and the storage permission screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Both storage permissions, in the order PermissionActivity is expected to request them; tests
     * grant them together or feed grant results back in this same order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The store writes to the same application the activities run in, so flags set through it are
     * the ones the activities read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SettingsStore store = new SettingsStore(app);

    /**
     * Builds and sets up a fresh splash, then advances the main looper by five seconds so its
     * title fade and delayed routing finish. The alpha check of 1 confirms the fade reached its
     * end before the started Intent is read. Each call builds a new activity, so a test can change
     * settings between calls and route again.
     */
    private Class<?> splashTarget() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1f, splash.titleText.getAlpha(), 0f);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return classOf(next);
    }

    /**
     * Resolves the Intent's explicit component back to a Class so routes compare as classes; a
     * class name that cannot be loaded fails the test as an AssertionError instead of a checked
     * exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Both events share down time now, and the up comes 50 ms later at the same point (50, 50), so
     * the view sees a short tap rather than a move. Idling one second afterwards lets posted click
     * or page-change work run before the caller reads state. The events are recycled only after
     * both were dispatched.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        down.recycle();
        up.recycle();
    }

    @Test
    public void splashOpensCalculatorWhenIntroDoneAndCalculatorOn() {
        // With the intro done, the calculator flag "on" and storage granted, the splash routes to
        // CalculatorActivity.
        store.setIntroCompleted("true");
        store.setOpenCalc("on");
        shadowOf(app).grantPermissions(STORAGE);
        assertEquals(CalculatorActivity.class, splashTarget());
    }

    @Test
    public void splashOpensStoredLockScreenWhenCalculatorOff() {
        store.setIntroCompleted("true");
        store.setOpenCalc("off");
        shadowOf(app).grantPermissions(STORAGE);
        // Same flags with the calculator "off": the lock type now picks the screen, "pattern"
        // giving LStyleActivity and "number" giving PasscodeActivity, each from a fresh splash.
        store.setLockType("pattern");
        assertEquals(LStyleActivity.class, splashTarget());
        store.setLockType("number");
        assertEquals(PasscodeActivity.class, splashTarget());
    }

    @Test
    public void splashAsksForStorageWhenIntroDoneWithoutIt() {
        // Storage is not granted here, so after the same five seconds no activity starts and the
        // splash shows an AlertDialog instead.
        store.setIntroCompleted("true");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The positive button opens the system app-details page for this package and leaves the
        // splash running, so the user can come back to it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.sollevio.privatevault", settings.getDataString());
        assertFalse(splash.isFinishing());

        // The dialog is shown again directly; its negative button finishes the splash.
        splash.showPermissionDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void introTapsAdvanceAndLastTapWithStorageOpensCalculator() {
        // With storage already granted, the last intro page leads straight to the calculator and
        // not to the permission screen.
        shadowOf(app).grantPermissions(STORAGE);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(8, intro.mViewPager.getAdapter().getCount());
        // Seven taps move from page 0 to page 7 one page at a time and start nothing. The eighth
        // tap, on the last page, starts the calculator, stores "true" as intro completed and
        // finishes the intro.
        for (int page = 0; page < 7; page++) {
            tap(intro.mViewPager);
            assertEquals(page + 1, intro.mViewPager.getCurrentItem());
        }
        assertNull(shadowOf(intro).getNextStartedActivity());
        tap(intro.mViewPager);
        assertEquals(CalculatorActivity.class, classOf(shadowOf(intro).getNextStartedActivity()));
        assertEquals("true", store.getIntroCompleted());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introSkipWithoutStorageOpensPermissionScreen() {
        // Without storage, Skip goes to PermissionActivity and intro completed stays "false" on
        // this route.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.mSkip.performClick();
        assertEquals(PermissionActivity.class, classOf(shadowOf(intro).getNextStartedActivity()));
        assertEquals("false", store.getIntroCompleted());
    }

    @Test
    public void permissionGrantOpensCalculatorAndDenialStays() {
        // A result with one of the two permissions denied starts nothing, keeps the screen open
        // and leaves intro completed at "false".
        PermissionActivity denied = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        denied.allowPermissionCard.performClick();
        assertArrayEquals(STORAGE, shadowOf(denied).getLastRequestedPermission().requestedPermissions);
        // Drains any Intent queued by the card click, so the null check below sees only what the
        // result handler starts.
        shadowOf(denied).getNextStartedActivity();
        denied.onRequestPermissionsResult(786, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(denied).getNextStartedActivity());
        assertFalse(denied.isFinishing());
        assertEquals("false", store.getIntroCompleted());

        // When both permissions are granted in the result, passed with the same request code 786,
        // the screen starts the calculator, marks the intro completed and finishes.
        PermissionActivity granted = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        granted.allowPermissionCard.performClick();
        granted.onRequestPermissionsResult(786, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(CalculatorActivity.class, classOf(shadowOf(granted).getNextStartedActivity()));
        assertEquals("true", store.getIntroCompleted());
        assertTrue(granted.isFinishing());
    }
}
