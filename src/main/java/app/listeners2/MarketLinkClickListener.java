/*
 * Opens this app's store page from settings, building the link from the host activity's package
 * name.
 */
package app.listeners2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

public class MarketLinkClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public MarketLinkClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            // The market: scheme needs an installed app that handles it; when none does,
            // startActivity throws ActivityNotFoundException and the catch opens the same page as
            // an http link.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.getActivity().getPackageName())));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
        }
        return true;
    }
}
