/*
 * Opens the about screen from the fragment's host activity when its settings preference is tapped.
 */
package app.listeners2;

import android.content.Intent;

import androidx.preference.Preference;

public class AboutClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public AboutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(fragment.getActivity(), com.sollevio.privatevault.AboutActivity.class));
        // Returning true marks the click as handled, so no further handling runs for it.
        return true;
    }
}
