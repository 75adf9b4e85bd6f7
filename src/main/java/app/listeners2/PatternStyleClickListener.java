/*
 * Settings preference handler that opens the pattern lock screen, the same screen the calculator
 * opens for the "pattern" lock type.
 */
package app.listeners2;

import android.content.Intent;

import androidx.preference.Preference;

import com.sollevio.privatevault.petternview.LStyleActivity;

public class PatternStyleClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public PatternStyleClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(fragment.getActivity(), LStyleActivity.class));
        // Returning true marks the click as handled.
        return true;
    }
}
