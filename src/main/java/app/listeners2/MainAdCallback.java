/*
 * Subclass of y5.c_2 bound to the main activity: its no-argument a() asks MainActivity to load an
 * interstitial ad, and a(int) logs the received error code.
 */
package app.listeners2;

import android.util.Log;

import com.sollevio.privatevault.MainActivity;

public class MainAdCallback extends y5.c_2 {
    private final MainActivity activity;
    public MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        MainActivity.loadInterstitialAd(activity);
    }

    @Override
    public void d() {
    }
    @Override
    public void e() {
    }

    @Override
    public void a(int errorCode) {
        Log.e("", "onAdFailedToLoad: "+errorCode);

    }

}
