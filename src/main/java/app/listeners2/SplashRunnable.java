/*
 * Runnable that tells the splash activity to move on to its next screen when run.
 */
package app.listeners2;

import com.sollevio.privatevault.SplashScreenActivity;

public class SplashRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public SplashRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startNextScreen();
    }
}
