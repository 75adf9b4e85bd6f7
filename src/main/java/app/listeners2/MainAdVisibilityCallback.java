/*
 * Subclass of y5.c_2 whose a(int) override makes the main activity's banner image visible,
 * whatever error code it receives.
 */
package app.listeners2;

import android.view.View;

import com.sollevio.privatevault.MainActivity;

public class MainAdVisibilityCallback extends y5.c_2 {
    private final MainActivity activity;
    public MainAdVisibilityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        activity.bannerImage.setVisibility(View.VISIBLE);
    }
}
