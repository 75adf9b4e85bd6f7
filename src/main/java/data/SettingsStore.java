/*
 * Wraps the APP_SETTINGS preferences file with a getter and setter per setting, each under a fixed
 * key, and returns a default when nothing is stored. Most settings are strings such as "on"/"off"
 * or "true"/"false" rather than booleans, so callers compare text. Every setter writes through
 * commit, which saves to disk before returning.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, over one SharedPreferences file.
 */
public class SettingsStore {
    public static final String PREFS_NAME = "APP_SETTINGS";

    public SharedPreferences preferences;

    public SettingsStore(Context context) {
        // Every SettingsStore opens the same named file, so separate instances, such as the one
        // OutgoingCallReceiver builds, see the same values.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    private void putString(String key, String value) {
        // Each write gets a new editor. commit is synchronous, so a setter blocks the calling
        // thread until the file is written.
        preferences.edit().putString(key, value).commit();
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    // Background theme: "0" is the default look, "1" to "15" pick app_bg1 to app_bg15.
    public String getTheme() {
        return getString("theme", "0");
    }

    public void setTheme(String theme) {
        putString("theme", theme);
    }

    // Lock type: "number" (PIN) or "pattern".
    public String getLockType() {
        // Any value other than "pattern", including this default, sends OutgoingCallReceiver to
        // the PIN screen.
        return getString("lock_type", "number");
    }

    public void setLockType(String lockType) {
        putString("lock_type", lockType);
    }

    // The saved pattern; empty until one is recorded.
    public String getPattern() {
        // The empty default is what puts LStyleActivity into set-pattern mode.
        return getString("pattern", "");
    }

    public void setPattern(String pattern) {
        putString("pattern", pattern);
    }

    // Open with calculator: "on" or "off".
    public String getOpenCalc() {
        return getString("open_calc", "on");
    }

    public void setOpenCalc(String state) {
        putString("open_calc", state);
    }

    // "true" once the intro has been finished.
    public String getIntroCompleted() {
        return getString("intro_completed", "false");
    }

    public void setIntroCompleted(String completed) {
        putString("intro_completed", completed);
    }

    // The state toggled on the lock screen settings: "on" or "off".
    public String getState() {
        return getString("state", "off");
    }

    public void setState(String state) {
        putString("state", state);
    }

    public void setUninstallProtection(boolean enabled) {
        // Stored under "app_protection", and this class has no matching getter.
        putBoolean("app_protection", enabled);
    }

    public boolean isFakePassword() {
        return preferences.getBoolean("fake_password", false);
    }

    public void setFakePassword(boolean enabled) {
        putBoolean("fake_password", enabled);
    }

    // Break-in alerts: a photo is taken on a wrong PIN.
    public boolean isBreakAlert() {
        return preferences.getBoolean("break_alert", false);
    }

    public void setBreakAlert(boolean enabled) {
        putBoolean("break_alert", enabled);
    }

    public boolean isFingerprintEnabled() {
        // Reads the "isFingerPrint" key, which no setter in this class writes.
        return preferences.getBoolean("isFingerPrint", false);
    }

    public boolean isAlertShown() {
        return preferences.getBoolean("alert_shown", false);
    }

    public void setAlertShown(boolean shown) {
        putBoolean("alert_shown", shown);
    }

    public boolean isHintShown() {
        return preferences.getBoolean("hint_shown", false);
    }

    public void setHintShown(boolean shown) {
        putBoolean("hint_shown", shown);
    }
}
