/*
 * Preference click handler that starts SecurityQuestionActivity from the settings fragment's
 * activity, adding the boolean extra "FromSetting" set to true, and reports the click as handled.
 */
package app.listeners2;

import android.content.Intent;

import androidx.preference.Preference;

import com.sollevio.privatevault.SecurityQuestionActivity;

public class SecurityQuestionClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment settingsFragment;

    public SecurityQuestionClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(settingsFragment.getActivity(), SecurityQuestionActivity.class);
        intent.putExtra("FromSetting", true);
        settingsFragment.startActivity(intent);
        return true;
    }
}
