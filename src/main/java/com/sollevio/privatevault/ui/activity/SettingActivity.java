/*
 * Settings screen that shows switches for stored options, writes each change back to
 * settingsStore, and opens other screens for the lock type, fake passcode, break-in alerts and
 * security question. onCreate binds the views, sets each switch from its stored value and sets up
 * the banner view. onResume then re-reads the fake-passcode state. Switch handlers run after the
 * switch has toggled, so each one reads isChecked as the new state. Hiding the launcher icon and
 * uninstall protection go through the system: the package manager, and a device-admin request
 * whose answer arrives in onActivityResult.
 */
package com.sollevio.privatevault.ui.activity;

import app.listeners.NoOpDialogCallback;
import app.listeners.SettingChoice0Listener;
import app.listeners.SettingChoice1Listener;
import app.listeners.SettingChoice2Listener;
import app.listeners.SettingChoice3Listener;
import app.listeners.SettingChoice4Listener;
import app.listeners.SettingChoice5Listener;
import app.listeners.SettingChoice9Listener;
import app.listeners.SettingChoice10Listener;
import app.listeners.SettingChoice11Listener;
import app.listeners.SettingChoice12Listener;
import app.listeners.SettingChoice13Listener;
import app.listeners.SettingChoice14Listener;
import app.listeners.SettingChoice15Listener;
import app.listeners.ThemeOption6ClickListener;
import app.listeners.ThemeOption7ClickListener;
import app.listeners.ThemeOption8ClickListener;
import app.listeners.VaultHomeActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.sollevio.privatevault.AdHelper;
import com.sollevio.privatevault.R;
import com.sollevio.privatevault.LockscreenSettingsActivity;
import com.sollevio.privatevault.SecurityQuestionActivity;
import com.sollevio.privatevault.SplashScreenActivity;
import com.sollevio.privatevault.receiver.DeviceAdminReceivers;

import animations.HideAnimation;
import animations.ShowAnimation;

import util.ViewUtils;

import y5.e_2;
import y5.f_2;
import y5.g_2;

import spotlight.RoundRectTarget;
import spotlight.ShowcaseBuilder;
import spotlight.ShowcaseTransition;

import tips.TipConfig;
import spotlight.transition.ShowcaseFadeTransition;
import util.FingerprintHelper;

/**
 * Settings screen. Each switch mirrors a value in settingsStore, and each click handler writes
 * that value straight back. Switches are bound by SettingActivity_ViewBinding, except
 * mSwitchHideIcon, which onCreate looks up.
 */
public class SettingActivity extends VaultHomeActivity implements View.OnClickListener {

    /**
     * Fetched from the system in onCreate; uninstallProtection uses it to remove admin rights when
     * the switch is turned off.
     */
    public DevicePolicyManager devicePolicyManager;
    /**
     * Rebuilt from DeviceAdminReceivers on each uninstallProtection call and null before the first
     * one.
     */
    @SuppressLint("ResourceType")
    public ComponentName adminComponent;

    @SuppressLint("ResourceType")
    public RelativeLayout mLayoutLockscreen;
    public SwitchCompat mSwitchUninstallProtection;
    public SwitchCompat mSwitchOpenCalc;
    public SwitchCompat mSwitchFakePassword;

    public SwitchCompat mSwitchBreakAlert;
    /**
     * Not assigned by the generated binding: onCreate looks it up with findViewById, and the
     * delayed task in toggleIconVisibility keeps it in step with the component state.
     */
    public SwitchCompat mSwitchHideIcon;

    @SuppressLint("ResourceType")
    public RelativeLayout mFakePassword;
    /**
     * Holds only the listener for the first theme button, and changeTheme replaces it each time
     * the dialog opens.
     */
    public View.OnClickListener themeButtonListener;
    public FrameLayout adContainer;
    /**
     * Created in onCreate, added to adContainer and sized from the screen width in dp.
     */
    public g_2 adView;

    @Override
    public void onBackPressed() {
        // Calls AdHelper.beforeExit and then finishes directly instead of using the superclass
        // back handling.
        AdHelper.beforeExit();
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Applied after setContentView; FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before any bound switch is touched below. ButterKnife.bind builds
        // SettingActivity_ViewBinding, which assigns those fields, and until then they are null.
        ButterKnife.bind(this);
        mSwitchHideIcon = findViewById(R.id.switch_hide_icon);
        // Defaults to unchecked when "icon_hide" has never been written.
        mSwitchHideIcon.setChecked(settingsStore.preferences.getBoolean("icon_hide", false));
        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Each block below writes back the value it just read, so the stored open-calc value
        // becomes exactly "on" or "off". A stored "ON" matches equalsIgnoreCase and is rewritten
        // as "on"; any other text is rewritten as "off".
        if (settingsStore.getOpenCalc().equalsIgnoreCase("on")) {
            settingsStore.setOpenCalc("on");
            mSwitchOpenCalc.setChecked(true);
        } else {
            settingsStore.setOpenCalc("off");
            mSwitchOpenCalc.setChecked(false);
        }

        // Uninstall protection is read from the raw "app_protection" preference, then pushed
        // through the setter and onto the switch.
        if (settingsStore.preferences.getBoolean("app_protection", false)) {
            settingsStore.setUninstallProtection(true);
            mSwitchUninstallProtection.setChecked(true);
        } else {
            settingsStore.setUninstallProtection(false);
            mSwitchUninstallProtection.setChecked(false);
        }

        if (settingsStore.isFakePassword()) {
            settingsStore.setFakePassword(true);
            mSwitchFakePassword.setChecked(true);
        } else {
            settingsStore.setFakePassword(false);
            mSwitchFakePassword.setChecked(false);
        }

        if (settingsStore.isBreakAlert()) {
            settingsStore.setBreakAlert(true);
            mSwitchBreakAlert.setChecked(true);
        }else {
            settingsStore.setBreakAlert(false);
            mSwitchBreakAlert.setChecked(false);
        }

        // Both switches stay enabled whatever their stored state.
        mSwitchBreakAlert.setEnabled(true);
        mSwitchFakePassword.setEnabled(true);

        adContainer = findViewById(R.id.ad_view_container);
        adView = new g_2(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(adView);

        final e_2.a_2 adRequestBuilder = new e_2.a_2();
        // registers a test device
        adRequestBuilder.a.a("YOUR_TEST_DEVICE_ID");
        final e_2 adRequest = adRequestBuilder.a();
        // Width in dp is the screen width in pixels divided by density, truncated. For example,
        // 1080 px at density 2.75 gives 392.7, which the cast turns into 392.
        final Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        final float density = outMetrics.density;
        final float adWidthPixels = outMetrics.widthPixels;
        final int adWidth = (int) (adWidthPixels / density);
        // The dp width and this context go to f_2.a, and its result becomes adView's size before
        // the built request is passed to adView.a.
        final f_2 adSize = f_2.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);
    }

    @SuppressLint("WrongConstant")
    public boolean isIconVisible() {
        // Any state other than DISABLED counts as visible, including the default state, so an icon
        // the app has never changed reads as visible.
        return getApplicationContext().getPackageManager().getComponentEnabledSetting(splashComponent) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }

    @SuppressLint("ResourceType")
    public final void showHideIconWarning() {
        // Shown only when hiding is requested. The component stays enabled until OK is pressed,
        // and dismissing the dialog any other way leaves it enabled.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setMessage("To launch the app again, dial phone number *#1212*#");
        builder.setTitle("Important!");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The splash component is disabled only when OK is pressed. DONT_KILL_APP lets the
                // running process survive the change.
                SettingActivity.this.getPackageManager().setComponentEnabledSetting(new ComponentName(SettingActivity.this, SplashScreenActivity.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        });
        builder.create().show();
    }

    public final void toggleIconVisibility() {
        try {
            // The outcome is read once, 10 seconds later, not right after the change. The progress
            // dialog stays up for that time, then the posted task checks isIconVisible and sets
            // the switch and "icon_hide" to match. If OK has not been pressed by then, the icon
            // still reads as visible and the switch ends up unchecked.
            progressDialog.show();
            // new Handler() takes the calling thread's looper, which is the main thread here, so
            // the posted task can touch views.
            new Handler().postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                public void run() {
                    SettingActivity.this.progressDialog.dismiss();
                    if (!SettingActivity.this.isIconVisible()) {
                        SettingActivity.this.mSwitchHideIcon.setChecked(true);
                        // commit writes synchronously, so the flag is saved before the toast
                        // appears.
                        SettingActivity.this.settingsStore.preferences.edit().putBoolean("icon_hide", true).commit();
                        Toast.makeText(SettingActivity.this, "Hide", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SettingActivity.this.mSwitchHideIcon.setChecked(false);
                    SettingActivity.this.settingsStore.preferences.edit().putBoolean("icon_hide", false).commit();
                    Toast.makeText(SettingActivity.this, "Un-Hide", Toast.LENGTH_SHORT).show();
                }
            }, 10000);
            // If the icon is visible now, the warning dialog asks first. If it is hidden now, the
            // splash component is enabled again at once, and the delayed check later reports
            // "Un-Hide".
            if (isIconVisible()) {
                showHideIconWarning();
            } else {
                getPackageManager().setComponentEnabledSetting(new ComponentName(this, SplashScreenActivity.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP); }} catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changePasswordType(View v) {
        startActivity(new Intent(this, LockScreenSelectActivity.class));
    }


    @SuppressLint("WrongConstant")
    public void changeFakePassword(View v) {
        Intent intent = new Intent(this, FakePasscodeActivity.class);
        // When this screen returns, onResume re-reads the fake passcode and resets the switch.
        intent.putExtra("FakePasscode", true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on every return to this screen, so its result overrides the
        // fake-password state that onCreate took from settingsStore.
        super.onResume();
        try {
            // Without a "FakePassword" key the switch is off. With one, it is on only when
            // getFakePasscode returns a non-empty string. An exception leaves the switch as
            // onCreate set it.
            SharedPreferences sharedPreferences = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
            if (!sharedPreferences.contains("FakePassword")) {
                mSwitchFakePassword.setChecked(false); }else if (!FingerprintHelper.getFakePasscode(this).equalsIgnoreCase("")) {
                mSwitchFakePassword.setChecked(true);
            } else {
                mSwitchFakePassword.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changeTheme(View v) {
        try {
            // Builds a new dialog on every call. This activity and the dialog are passed to each
            // button's listener.
            Dialog dialog = new Dialog(this);
            // requestWindowFeature has to come before setContentView; Android throws if it is
            // called after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_black);
            dialog.setContentView(R.layout.dlg_theme_view);
            Button appBg0v = dialog.findViewById(R.id.app_bg0);
            Button appBg1v = dialog.findViewById(R.id.app_bg1);
            Button appBg2v = dialog.findViewById(R.id.app_bg2);
            Button appBg3v = dialog.findViewById(R.id.app_bg3);
            Button appBg4v = dialog.findViewById(R.id.app_bg4);
            Button appBg5v = dialog.findViewById(R.id.app_bg5);
            Button appBg6v = dialog.findViewById(R.id.app_bg6);
            Button appBg7v = dialog.findViewById(R.id.app_bg7);
            Button appBg8v = dialog.findViewById(R.id.app_bg8);
            Button appBg9v = dialog.findViewById(R.id.app_bg9);
            Button appBg10v = dialog.findViewById(R.id.app_bg10);
            Button appBg11v = dialog.findViewById(R.id.app_bg11);
            Button appBg12v = dialog.findViewById(R.id.app_bg12);
            Button appBg13v = dialog.findViewById(R.id.app_bg13);
            Button appBg14v = dialog.findViewById(R.id.app_bg14);
            Button appBg15v = dialog.findViewById(R.id.app_bg15);

            // The dialog is shown before the listeners are set. No click can arrive before this
            // method returns, because both steps run on the main thread.
            dialog.show();

            // Buttons 6 to 8 get ThemeOption listeners and the rest get SettingChoice listeners,
            // each numbered after its button. Only button 0's listener is also kept in
            // themeButtonListener.
            themeButtonListener = new SettingChoice0Listener(this, dialog);
            appBg0v.setOnClickListener(themeButtonListener);
            appBg1v.setOnClickListener(new SettingChoice1Listener(this, dialog));
            appBg2v.setOnClickListener(new SettingChoice2Listener(this, dialog));
            appBg3v.setOnClickListener(new SettingChoice3Listener(this, dialog));
            appBg4v.setOnClickListener(new SettingChoice4Listener(this, dialog));
            appBg5v.setOnClickListener(new SettingChoice5Listener(this, dialog));
            appBg6v.setOnClickListener(new ThemeOption6ClickListener(this, dialog));
            appBg7v.setOnClickListener(new ThemeOption7ClickListener(this, dialog));
            appBg8v.setOnClickListener(new ThemeOption8ClickListener(this, dialog));
            appBg9v.setOnClickListener(new SettingChoice9Listener(this, dialog));
            appBg10v.setOnClickListener(new SettingChoice10Listener(this, dialog));
            appBg11v.setOnClickListener(new SettingChoice11Listener(this, dialog));
            appBg12v.setOnClickListener(new SettingChoice12Listener(this, dialog));
            appBg13v.setOnClickListener(new SettingChoice13Listener(this, dialog));
            appBg14v.setOnClickListener(new SettingChoice14Listener(this, dialog));
            appBg15v.setOnClickListener(new SettingChoice15Listener(this, dialog));

        } catch (Exception e) {
            // Any exception, such as a button id missing from the layout, is logged. Listeners set
            // before it stay attached, and the dialog may already be showing.
            e.printStackTrace();
        }
    }

    public void showBreakAlert(View v) {
        startActivity(new Intent(this, CaptureBreakActivity.class));

    }

    @Override
    public void onClick(View v) {
        // SettingActivity_ViewBinding never attaches this listener; it sends each click to a named
        // method instead.
        startActivity(new Intent(this, LockscreenSettingsActivity.class));
    }

    public void finishActivity(View v) {

        // Unlike onBackPressed, this does not call AdHelper.beforeExit.
        finish();
    }


    public void openWithCalc(View v) {
        // Stores the same two strings, "on" and "off", that onCreate normalises to.
        if(mSwitchOpenCalc.isChecked()){
            settingsStore.setOpenCalc("on");
        } else {
            settingsStore.setOpenCalc("off");
        }
    }


    public void fakePassword(View v) {
        // Checking stores true at once, before any fake passcode exists, and highlights the Fake
        // Password row to point the user to it. Unchecking only stores false.
        if (mSwitchFakePassword.isChecked()) {
            settingsStore.setFakePassword(true);

            final ShowcaseBuilder builder = new ShowcaseBuilder(v.getRootView());
            View targetrel = findViewById(R.id.rl_fake_password);
            TipConfig config = new TipConfig();
            // Converts 10 dp of padding around the highlighted row into pixels for this screen.
            int px = ViewUtils.dpToPx(builder.context, 10.0f);
            builder.setTarget(targetrel, new RoundRectTarget(), px, false);
            // ARGB colour: alpha 0xCC (204 of 255, about 80%) over black.
            builder.showcaseView.overlayColor = 0xCC000000;
            ShowAnimation showAnimation = new ShowAnimation();
            HideAnimation hideAnimation = new HideAnimation();
            builder.showcaseView.showAnimation = showAnimation;
            builder.showcaseView.hideAnimation = hideAnimation;
            config.color = 0xffffffff;
            config.titleStyle = R.style.title;
            config.descriptionStyle = R.style.content;
            config.gravity = Gravity.CENTER;
            config.title = "Set Fake Password";
            config.description = "Click on Fake Password button to set Fake Password.";
            builder.showcaseView.setEffect(config, new ShowcaseFadeTransition(), ShowcaseTransition.NONE);
            builder.showcaseView.dismissListener = new NoOpDialogCallback(this);
            builder.show();
        } else {
            settingsStore.setFakePassword(false);
        }
    }

    public void hideIcon(View v) {
        mSwitchHideIcon.isChecked();
        // toggleIconVisibility works from the component state, not from the switch.
        toggleIconVisibility();
    }

    public void uninstallProtection(View v) {
        adminComponent = new ComponentName(this, DeviceAdminReceivers.class);
        Log.e("DeviceAdminActive==", "" + adminComponent);
        // Checking asks the system to make DeviceAdminReceivers an active admin. The flag is
        // stored only when onActivityResult sees request code 100 with RESULT_OK. Unchecking
        // removes admin rights and clears the flag at once.
        if (mSwitchUninstallProtection.isChecked()) {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "After activating admin, you will be able to block Application Uninstall.");
            startActivityForResult(intent, 100);
        } else {
            devicePolicyManager.removeActiveAdmin(adminComponent);
            settingsStore.setUninstallProtection(false);
        }
    }

    public void breakInAlerts(View v) {
        if (mSwitchBreakAlert.isChecked()) {
            // Same pattern as openWithCalc, but stores a boolean.
            settingsStore.setBreakAlert(true);
        } else {
            settingsStore.setBreakAlert(false);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the one that uninstallProtection sends.
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, including a different request code, unchecks the protection switch
        // without changing the stored flag.
        if (resultCode == RESULT_OK && requestCode == 100) {
            settingsStore.setUninstallProtection(true);
        } else {
            mSwitchUninstallProtection.setChecked(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // VaultHomeActivity.mode is the request code. Results for any other code are ignored here.
        if (requestCode == VaultHomeActivity.mode) {
            // An empty result, which happens when the request is interrupted, is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
        }
    }

    public void changeSecureQuestion(View v) {
        Intent intent = new Intent(this, SecurityQuestionActivity.class);
        // SecurityQuestionActivity is started with "FromSetting" set to true, and no result is
        // awaited.
        intent.putExtra("FromSetting", true);
        startActivity(intent);
    }
}
