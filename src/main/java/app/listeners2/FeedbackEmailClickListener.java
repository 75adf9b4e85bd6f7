/*
 * Preference click handler that opens an email chooser prefilled for a support message. The
 * recipient comes from the developer_email string resource, the subject carries the app's version
 * name, and the body lists version, device name and SDK level. Package info is looked up through
 * the host fragment's activity, so the click must come while the fragment is attached.
 */
package app.listeners2;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.preference.Preference;

import com.sollevio.privatevault.R;

public class FeedbackEmailClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment settingsFragment;

    public FeedbackEmailClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        PackageInfo pInfo = null;
        try {
            pInfo = settingsFragment.getActivity().getApplicationContext().getPackageManager()
                    .getPackageInfo(settingsFragment.getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that take email messages.
        emailIntent.setType("message/rfc822");

        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[] { settingsFragment.getString(R.string.developer_email) });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help " + version);
        emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Application Version : " + version + "\n"
                        + "Device : " + SettingsFragment.getDeviceName() + "\n"
                        + "SystemVersion : " + Build.VERSION.SDK_INT
                        + "\n\nHow can we help you?\n\n");

        // The chooser title is "Send Email"; the user picks the mail app there.
        settingsFragment.startActivity(Intent.createChooser(emailIntent,
                "Send Email"));
        // Returning true marks the click as handled.
        return true;
    }
}
