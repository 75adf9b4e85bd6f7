/*
 * Wires the settings screen in one pass. It loads the preference XML, copies the host activity's
 * settings store and progress dialog into the fragment, then attaches one click listener per known
 * key, each built around the fragment. The class works only as a SettingsFragment inside a
 * VaultHomeActivity, since both casts fail otherwise. For the hide-app entry it also checks the
 * outgoing-call permission, and either records that it is granted or requests it.
 */
package app.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.sollevio.privatevault.R;

import app.listeners.VaultHomeActivity;
import app.listeners2.AboutClickListener;
import app.listeners2.ChangePasscodeClickListener;
import app.listeners2.FeedbackEmailClickListener;
import app.listeners2.HideAppClickListener;
import app.listeners2.MarketLinkClickListener;
import app.listeners2.PatternStyleClickListener;
import app.listeners2.SecurityQuestionClickListener;
import app.listeners2.SettingsFragment;
import app.listeners2.ThemeChooserClickListener;
import app.listeners2.ToggleEnabledClickListener;

/**
 * Loads the lockscreen preference screen (or the nested screen named by rootKey) and registers the
 * settings listeners on their preferences by key. A key that the shown screen does not hold is
 * skipped. The host is a VaultHomeActivity.
 */
public abstract class PreferenceBaseFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.lockscreen_preferences, rootKey);
        SettingsFragment fragment = (SettingsFragment) this;
        // The host activity's store and progress dialog serve the fragment's listeners.
        VaultHomeActivity activity = (VaultHomeActivity) getActivity();
        // These are set before any listener is built, so listeners that read these fields from the
        // fragment find them set.
        fragment.settingsStore = activity.settingsStore;
        fragment.progressDialog = activity.progressDialog;

        register("change_passcode", new ChangePasscodeClickListener(fragment));
        register("pattern_style", new PatternStyleClickListener(fragment));
        register("security_question", new SecurityQuestionClickListener(fragment));
        register("theme_chooser", new ThemeChooserClickListener(fragment));
        register("feedback", new FeedbackEmailClickListener(fragment));
        register("rate_app", new MarketLinkClickListener(fragment));
        register("about", new AboutClickListener(fragment));
        // This listener also gets the preference itself. When "lock_state" is absent,
        // findPreference returns null and register attaches nothing.
        register("lock_state", new ToggleEnabledClickListener(fragment, findPreference("lock_state")));
        Preference hideApp = findPreference("hide_app");
        if (hideApp != null) {
            hideApp.setOnPreferenceClickListener(new HideAppClickListener(fragment, hideApp));
            // The dialled code that brings a hidden app back needs the outgoing-call permission.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.PROCESS_OUTGOING_CALLS) == PackageManager.PERMISSION_GRANTED) {
                fragment.permissionGranted = true;
            } else {
                // The answer comes back to the fragment's permission-result callback with
                // SettingsFragment.permissionRequestCode; until then permissionGranted keeps its
                // current value.
                requestPermissions(new String[]{Manifest.permission.PROCESS_OUTGOING_CALLS}, SettingsFragment.permissionRequestCode);
            }
        }
    }

    public void register(String key, Preference.OnPreferenceClickListener listener) {
        // This is null when the key is not on the screen chosen by rootKey, for example a key of
        // another nested screen, and such keys are skipped silently.
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setOnPreferenceClickListener(listener);
        }
    }
}
