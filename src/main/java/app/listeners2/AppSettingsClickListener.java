/*
 * Dialog button handler that sends the user from the splash activity to the system
 * application-details settings screen for one fixed package.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.sollevio.privatevault.SplashScreenActivity;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {

    private final SplashScreenActivity activity;

    public AppSettingsClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The settings action reads a Uri made of the "package:" scheme and a package name to pick
        // which app's details to show; whichever button was pressed is ignored.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + "com.sollevio.privatevault"));
        activity.startActivity(intent);
    }
}
