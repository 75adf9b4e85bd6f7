/*
 * Settings preference handler that opens the passcode screen in change mode rather than as a plain
 * launch.
 */
package app.listeners2;

import android.content.Intent;

import androidx.preference.Preference;

import com.sollevio.privatevault.PasscodeActivity;

public class ChangePasscodeClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public ChangePasscodeClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(fragment.getActivity(), PasscodeActivity.class);
        // The "ChangePasscode" extra set to true is the only difference from an ordinary start of
        // the passcode screen.
        intent.putExtra("ChangePasscode", true);
        fragment.startActivity(intent);
        return true;
    }

}
