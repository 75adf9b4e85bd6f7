package app.listeners2;

import androidx.preference.Preference;

public class ToggleEnabledClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    public final Preference preference;

    public ToggleEnabledClickListener(SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Any state other than "on" (ignoring case) becomes "on". The label on the preference
        // given at construction names what the next tap does, as "Hide" does for the app icon.
        if (fragment.settingsStore.getState().equalsIgnoreCase("on")) {
            fragment.settingsStore.setState("off");
            this.preference.setSummary("Enable");
        } else {
            fragment.settingsStore.setState("on");
            this.preference.setSummary("Disable");
        }
        return true;
    }
}
