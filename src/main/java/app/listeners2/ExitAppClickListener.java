/*
 * Dialog button handler that finishes the splash activity it was built with, ending that screen
 * whatever button index is passed in.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.sollevio.privatevault.SplashScreenActivity;

public class ExitAppClickListener implements DialogInterface.OnClickListener {

    private final SplashScreenActivity activity;

    public ExitAppClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
