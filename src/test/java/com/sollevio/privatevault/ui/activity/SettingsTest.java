/*
 * Exercises the settings, lock-type, lockscreen-preference and break-in screens under Robolectric
 * by building real activities, clicking their views and checking what was stored, launched or
 * shown. All tests share one Application, and the SettingsStore built over it reads and writes the
 * same preferences as the activities, so a test can seed state before building a screen and check
 * afterwards what a click saved. The helpers drive the main looper so posted and delayed work runs
 * before each assertion. nextStarted pops launched intents one at a time, so tests read them in
 * the order they were started.
 */
package com.sollevio.privatevault.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollevio.privatevault.AboutActivity;
import com.sollevio.privatevault.CalculatorActivity;
import com.sollevio.privatevault.LockscreenSettingsActivity;
import com.sollevio.privatevault.MainActivity;
import com.sollevio.privatevault.PasscodeActivity;
import com.sollevio.privatevault.R;
import com.sollevio.privatevault.SecurityQuestionActivity;
import com.sollevio.privatevault.SplashScreenActivity;
import com.sollevio.privatevault.petternview.LStyleActivity;
import com.sollevio.privatevault.receiver.DeviceAdminReceivers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import adapter.ThiefImageAdapter;
import data.SettingsStore;
import spotlight.ShowcaseView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The single Robolectric Application; every activity built here and the store use it, which is
     * why writes from one side are visible to the other.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Used both to seed preferences before a screen is built and to read back what a click stored.
     */
    private final SettingsStore store = new SettingsStore(app);

    /**
     * Advances the main looper clock by the given seconds and runs everything posted up to that
     * time. idle(0) runs only work already due, while idle(2) or idle(10) also let delayed fades,
     * hides and dismissals finish.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A click as the user makes it; the idle lets butterknife's debouncing take the next one. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * The latest dialog may be either an AppCompat or a framework AlertDialog, so the positive
     * button is fetched through whichever type it is; a single cast would throw for the other
     * kind.
     */
    private static void pressPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle(0);
    }

    /**
     * Each call removes the intent from the shadow queue, so the next call returns the following
     * launch, or null when nothing more was started.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The enabled setting of the splash component shows whether the launcher entry is hidden:
     * DEFAULT before anything touches it, DISABLED after hiding and ENABLED after unhiding.
     */
    private int splashState() {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, SplashScreenActivity.class));
    }

    /**
     * Checks that the theme dialog is open, clicks the swatch with buttonId, then checks that the
     * click itself closed the dialog.
     */
    private static void pickTheme(Dialog dialog, int buttonId) {
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void themeChoiceShowsOnHomeOnReturn() {
        // The security answer is seeded in MY_PREFS before MainActivity is built, so the home
        // screen starts with an answer already set.
        app.getSharedPreferences("MY_PREFS", 0).edit().putString("SecurityAnswer", "blue").commit();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get(), R.id.iv_setting);
        // Settings is built from the intent that home actually launched, so it receives whatever
        // extras home put on it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
        // Home is paused and stopped here so that the later restart goes through the resume path
        // again.
        home.pause().stop();
        click(settings, R.id.rl_theme);
        pickTheme(ShadowDialog.getLatestDialog(), R.id.app_bg7);
        assertEquals("7", store.getTheme());

        // The background is checked only after restart and resume, so the theme has to be read
        // from the store on the way back and not only at creation.
        home.restart().start().resume();
        assertEquals(R.drawable.app_bg7, shadowOf(home.get().findViewById(R.id.main_ly).getBackground()).getCreatedFromResId());
    }

    @Test
    public void switchesStoreTheirEffect() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With nothing stored, the open-calc switch starts checked, and one click turns it off and
        // stores "off".
        assertTrue(settings.mSwitchOpenCalc.isChecked());
        click(settings, R.id.switch_open_calc);
        assertEquals("off", store.getOpenCalc());
        click(settings, R.id.switch_break_alert);
        assertTrue(store.isBreakAlert());

        // Uninstall protection: on asks the system for device admin; only its OK stores the flag.
        click(settings, R.id.switch_uninstall_protection);
        // Turning protection on only launches the system request; the flag stays false until a
        // result arrives.
        Intent request = nextStarted();
        assertEquals("android.app.action.ADD_DEVICE_ADMIN", request.getAction());
        assertEquals(new ComponentName(settings, DeviceAdminReceivers.class),
                request.getParcelableExtra("android.app.extra.DEVICE_ADMIN"));
        assertFalse(store.preferences.getBoolean("app_protection", false));
        // A cancelled result leaves both the switch and the stored flag off.
        shadowOf(settings).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertFalse(settings.mSwitchUninstallProtection.isChecked());
        // A second click starts a fresh request, and its RESULT_OK is what finally stores true.
        click(settings, R.id.switch_uninstall_protection);
        shadowOf(settings).receiveResult(nextStarted(), Activity.RESULT_OK, null);
        assertTrue(store.preferences.getBoolean("app_protection", false));
        // Turning protection off clears the flag at once, with no system request in between.
        click(settings, R.id.switch_uninstall_protection);
        assertFalse(store.preferences.getBoolean("app_protection", false));

        // The stored values come back on the next visit.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(again.mSwitchOpenCalc.isChecked());
        assertTrue(again.mSwitchBreakAlert.isChecked());
    }

    @Test
    public void securityQuestionRowOpensItFromSetting() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rl_question);
        Intent question = nextStarted();
        assertEquals(SecurityQuestionActivity.class.getName(), question.getComponent().getClassName());
        // The security question screen must receive FromSetting as true; the security_question
        // preference later sets the same flag.
        assertTrue(question.getBooleanExtra("FromSetting", false));
    }

    @Test
    public void fakePasswordShowsTipOverItsRow() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) settings.getWindow().getDecorView();
        // The click is made without idling, yet the showcase is already the decor view's last
        // child, so the click attaches it synchronously.
        settings.findViewById(R.id.switch_fake_password).performClick();
        assertTrue(store.isFakePassword());
        ShowcaseView showcase = (ShowcaseView) decor.getChildAt(decor.getChildCount() - 1);

        // The hole sits around the "Fake Password" row, widened by 10 dp.
        View row = settings.findViewById(R.id.rl_fake_password);
        // Both locations are in window coordinates, so their difference gives the row's top
        // relative to the decor view.
        int[] rowAt = new int[2];
        int[] decorAt = new int[2];
        row.getLocationInWindow(rowAt);
        decor.getLocationInWindow(decorAt);
        // Converts 10 dp to pixels. For example, at density 2 a row at window y 300 with decor at
        // 0 gives pad 20, a top of 280 and a bottom of 280 + height + 40.
        int pad = Math.round(10 * settings.getResources().getDisplayMetrics().density);
        assertEquals(rowAt[1] - decorAt[1] - pad, showcase.shape.top);
        assertEquals(showcase.shape.top + row.getHeight() + 2 * pad, showcase.shape.bottom);

        // The tip's text starts transparent and fades in once the shape is shown.
        ViewGroup tip = (ViewGroup) showcase.effectView;
        assertEquals("Set Fake Password", ((TextView) tip.getChildAt(0)).getText().toString());
        assertEquals("Click on Fake Password button to set Fake Password.", ((TextView) tip.getChildAt(1)).getText().toString());
        // Before any looper time passes, the reveal has not started and the tip is fully
        // transparent.
        assertEquals(0f, tip.getAlpha(), 0f);
        // Two seconds lets the shape's reveal reach progress 1 and the tip's fade finish.
        idle(2);
        assertEquals(1f, showcase.shape.progress, 0f);
        assertEquals(1f, tip.getAlpha(), 0f);

        // A touch dismisses the tip, once even when a second tap comes during the hide.
        int[] dismissed = {0};
        // The counter lives in an array so the lambda can change it.
        showcase.dismissListener = () -> dismissed[0]++;
        long now = SystemClock.uptimeMillis();
        // Two down/up pairs are sent at the same point. The second arrives while the hide is
        // running and must not fire the listener again.
        for (int tap = 0; tap < 2; tap++) {
            showcase.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
            showcase.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        idle(2);
        // Once the hide has finished, the showcase has removed itself from the decor view.
        assertNull(showcase.getParent());
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void hideIconDisablesLauncherAfterWarning() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.switch_hide_icon);
        // The first click shows the progress dialog and a warning, but the launcher stays at
        // DEFAULT until the positive button is pressed.
        assertTrue(settings.progressDialog.isShowing());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, splashState());
        pressPositive();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, splashState());
        // The ten seconds cover the delayed steps that close the progress dialog, leave the switch
        // checked and show the "Hide" toast.
        idle(10);
        assertFalse(settings.progressDialog.isShowing());
        assertTrue(settings.mSwitchHideIcon.isChecked());
        assertEquals("Hide", ShadowToast.getTextOfLatestToast());

        // Off again: the launcher comes back at once, no warning.
        click(settings, R.id.switch_hide_icon);
        // Unhiding sets the component explicitly to ENABLED, not back to DEFAULT.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, splashState());
        idle(10);
        assertFalse(settings.mSwitchHideIcon.isChecked());
    }

    /**
     * Simulates an outgoing call by sending the ordered outgoing-call broadcast with the number.
     * Idling lets the receiver run and record any activity it starts.
     */
    private void dial(String number) {
        Intent call = new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number);
        app.sendOrderedBroadcast(call, null);
        idle(0);
    }

    @Test
    public void dialledCodeOpensTheApp() {
        // An ordinary number starts nothing, so the queue stays empty.
        dial("5551234");
        assertNull(nextStarted());
        dial("*#1212*#");
        // While open-calc keeps its default, the code opens the calculator; once it is off, the
        // stored lock type chooses between the pattern and passcode screens.
        assertEquals(CalculatorActivity.class.getName(), nextStarted().getComponent().getClassName());
        store.setOpenCalc("off");
        store.setLockType("pattern");
        dial("*#1212*#");
        assertEquals(LStyleActivity.class.getName(), nextStarted().getComponent().getClassName());
        store.setLockType("number");
        dial("*#1212*#");
        assertEquals(PasscodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void lockTypeIsOneOfPasscodeOrPattern() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rl_lockscreen);
        LockScreenSelectActivity lock = Robolectric.buildActivity(LockScreenSelectActivity.class, nextStarted()).setup().get();
        // With nothing stored, passcode lock starts switched on.
        assertTrue(lock.mSwitchPassCodeLock.isChecked());
        // No pattern stored yet: the pattern lock can't be chosen.
        click(lock, R.id.switch_pattern_lock);
        // With no pattern stored, the switch refuses to turn on and a toast explains why.
        assertFalse(lock.mSwitchPatternLock.isChecked());
        assertEquals("First set Pattern Lock", ShadowToast.getTextOfLatestToast());

        // Once a pattern is stored, the activity is rebuilt so it reads the new state.
        store.setPattern("1478");
        lock = Robolectric.buildActivity(LockScreenSelectActivity.class).setup().get();
        // Never both.
        click(lock, R.id.switch_pattern_lock);
        // Turning pattern on while passcode is on is refused, and the lock type stays "number".
        assertFalse(lock.mSwitchPatternLock.isChecked());
        assertEquals("number", store.getLockType());
        // Never neither: with both off Back refuses.
        click(lock, R.id.switch_passcode_lock);
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        assertEquals("Please enable any one lock type.", ShadowToast.getTextOfLatestToast());
        // Enabling pattern afterwards restores a valid state and stores "pattern".
        click(lock, R.id.switch_pattern_lock);
        assertEquals("pattern", store.getLockType());
        click(lock, R.id.switch_fingerprint);
        // The fingerprint switch is compared with the store rather than a fixed value, so the
        // check holds whichever way the toggle lands.
        assertEquals(lock.mSwitchFingerPrint.isChecked(), store.isFingerprintEnabled());
        // With exactly one lock enabled, Back now finishes the activity.
        lock.onBackPressed();
        assertTrue(lock.isFinishing());

        lock = Robolectric.buildActivity(LockScreenSelectActivity.class).setup().get();
        // The rebuilt screen reads pattern back from the store.
        assertTrue(lock.mSwitchPatternLock.isChecked());
        click(lock, R.id.rl_change_passcode);
        Intent change = nextStarted();
        assertEquals(PasscodeActivity.class.getName(), change.getComponent().getClassName());
        assertTrue(change.getBooleanExtra("ChangePasscode", false));
        click(lock, R.id.rl_change_pattern_pass);
        assertEquals(LStyleActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(lock, R.id.rl_change_calc_password);
        Intent calc = nextStarted();
        assertEquals(CalculatorActivity.class.getName(), calc.getComponent().getClassName());
        assertTrue(calc.getBooleanExtra("is_change_pass", false));
        // Opening the calculator password change also finishes the lock screen.
        assertTrue(lock.isFinishing());
    }

    /**
     * Idling first lets pending fragment transactions commit, so the lookup by tag finds the
     * fragment.
     */
    private static PreferenceFragmentCompat fragment(LockscreenSettingsActivity activity, String tag) {
        idle(0);
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns the next started intent, or null when the listener starts nothing, as with the theme
     * chooser and lock_state.
     */
    private Intent clickPreference(PreferenceFragmentCompat fragment, String key) {
        Preference preference = fragment.findPreference(key);
        preference.performClick();
        idle(0);
        return nextStarted();
    }

    @Test
    public void preferencesFireTheirListeners() {
        click(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.rl_lockscreen_settings);
        Intent open = nextStarted();
        assertEquals(LockscreenSettingsActivity.class.getName(), open.getComponent().getClassName());
        LockscreenSettingsActivity activity = Robolectric.buildActivity(LockscreenSettingsActivity.class, open).setup().get();
        PreferenceFragmentCompat root = fragment(activity, "my_lockscreen_preference_fragment");
        Intent passcode = clickPreference(root, "change_passcode");
        assertEquals(PasscodeActivity.class.getName(), passcode.getComponent().getClassName());
        assertTrue(passcode.getBooleanExtra("ChangePasscode", false));
        assertEquals(LStyleActivity.class.getName(), clickPreference(root, "pattern_style").getComponent().getClassName());
        assertTrue(clickPreference(root, "security_question").getBooleanExtra("FromSetting", false));
        Intent mail = clickPreference(root, "feedback");
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // By default rate_app opens the store listing through the market scheme.
        assertEquals("market://details?id=com.sollevio.privatevault", clickPreference(root, "rate_app").getDataString());
        // Without a store app the listing opens over http.
        String web = "http://play.google.com/store/apps/details?id=com.sollevio.privatevault";
        // A resolver is registered only for the web listing intent.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, a launch that matches no resolver fails, so the listener
        // falls back to the web listing.
        shadowOf(app).checkActivities(true);
        assertEquals(web, clickPreference(root, "rate_app").getDataString());
        // Checking is turned off again so the later launches are not affected.
        shadowOf(app).checkActivities(false);

        Intent about = clickPreference(root, "about");
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals(app.getString(R.string.app_name), ((TextView) aboutScreen.findViewById(R.id.txt_about_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) aboutScreen.findViewById(R.id.txt_about_version)).getText().toString());

        // The theme chooser starts no activity; it only opens the theme dialog.
        clickPreference(root, "theme_chooser");
        pickTheme(ShadowDialog.getLatestDialog(), R.id.app_bg5);
        assertEquals("5", store.getTheme());
        // Calling onResume directly reapplies the background from the stored theme.
        activity.onResume();
        assertEquals(R.drawable.app_bg5, shadowOf(activity.main_ly.getBackground()).getCreatedFromResId());
    }

    @Test
    public void nestedScreenTogglesAndHidesApp() {
        LockscreenSettingsActivity activity = Robolectric.buildActivity(LockscreenSettingsActivity.class).setup().get();
        // Clicking privacy_screen shows a nested fragment tagged with that screen's key.
        clickPreference(fragment(activity, "my_lockscreen_preference_fragment"), "privacy_screen");
        PreferenceFragmentCompat privacy = fragment(activity, "privacy_screen");
        assertEquals("privacy_screen", privacy.getPreferenceScreen().getKey());

        // The reference is kept so the test can see its summary change in place after each click.
        Preference state = privacy.findPreference("lock_state");
        clickPreference(privacy, "lock_state");
        assertEquals("on", store.getState());
        // Each click flips the stored state, and the summary then shows the opposite action.
        assertEquals("Disable", state.getSummary());
        clickPreference(privacy, "lock_state");
        assertEquals("off", store.getState());
        assertEquals("Enable", state.getSummary());

        // Without the outgoing-call permission, the way back in, nothing is hidden.
        clickPreference(privacy, "hide_app");
        assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());
        // Even after any delayed work has run, the launcher is still at DEFAULT.
        idle(10);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, splashState());

        // After a granted result for request code 1, the same click shows the warning, and its
        // positive button disables the launcher.
        privacy.onRequestPermissionsResult(1, new String[]{"android.permission.PROCESS_OUTGOING_CALLS"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        clickPreference(privacy, "hide_app");
        pressPositive();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, splashState());
        idle(10);
        // Once hidden, the preference offers "Unhide".
        assertEquals("Unhide", privacy.findPreference("hide_app").getSummary());
    }

    /**
     * Writes size zero bytes under the given name; only the name and the length matter to the
     * listing.
     */
    private static File photo(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void breakInPhotosListAndDelete() throws Exception {
        // The break-in screen lists photos from this directory, which is created first.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.sollevio.privatevault/.HidePhotoVideo/BreakIn");
        dir.mkdirs();
        photo(dir, "100.jpg", 2048);
        File newest = photo(dir, "300.jpg", 4096);
        photo(dir, "200.jpg", 500);
        photo(dir, "400.txt", 4096);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rl_break_alert);
        CaptureBreakActivity activity = Robolectric.buildActivity(CaptureBreakActivity.class, nextStarted()).setup().get();
        RecyclerView list = activity.mThiefImageList;
        // Of the four files, only the 2048- and 4096-byte .jpg files are listed; the 500-byte .jpg
        // and the .txt are left out.
        assertEquals(2, list.getAdapter().getItemCount());
        // imagePaths is static, and 300.jpg, the highest-numbered name, comes first.
        assertEquals(newest.getPath(), CaptureBreakActivity.imagePaths.get(0));

        // Measuring and laying out makes the RecyclerView bind its holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        ((ThiefImageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0)).imgDelete.performClick();
        // Deletion waits for the confirm dialog, and once it is accepted the file is gone and the
        // list shrinks.
        pressPositive();
        assertFalse(newest.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(CaptureBreakActivity.imagePaths.get(0).endsWith("100.jpg"));
    }
}
