/*
 * Toggles the enabled state of the splash screen component from a settings preference, showing a
 * progress dialog while the change settles and then relabelling the preference. The fragment
 * supplies the permission flag, the state check, the restart dialog and the progress dialog.
 */
package app.listeners2;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import androidx.preference.Preference;

import com.sollevio.privatevault.SplashScreenActivity;

public class HideAppClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;
    /**
     * The preference relabelled after the delay; the one passed to onPreferenceClick is not used.
     */
    public final Preference preference;

    public HideAppClickListener(SettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.progressDialog.show();
        // Scheduled before the branch below runs, so after 10000 ms it reads whatever state the
        // branch or the dialog's OK left: "Hide" while the splash component is not disabled,
        // "Unhide" once it is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.progressDialog.dismiss();
                if (fragment.isAppHidden()) {
                    HideAppClickListener.this.preference.setSummary("Hide");
                } else {
                    HideAppClickListener.this.preference.setSummary("Unhide");
                }
            }
        }, 10000);
        // Without the permission nothing changes, yet the delayed relabel still runs.
        if (!fragment.permissionGranted) {
            Toast.makeText(fragment.getActivity(), "Please allow the permission", Toast.LENGTH_LONG).show();
        } else if (fragment.isAppHidden()) {
            // Here the component is not disabled, so disabling waits for the dialog's OK;
            // otherwise it is re-enabled directly below.
            fragment.showRestartDialog();
        } else {
            fragment.getActivity().getPackageManager()
                    .setComponentEnabledSetting(
                            new ComponentName(fragment.getActivity(), SplashScreenActivity.class),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
        return true;
    }
}
