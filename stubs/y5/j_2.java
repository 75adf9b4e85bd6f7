package y5;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad: it takes its unit id, listener and requests, loads
 * nothing and so never reports itself loaded; a is the SDK's inner ad (the ad itself).
 */
public class j_2 {
    public final j_2 a = this;
    public final Context context;
    public String adUnitId;
    public c_2 listener;

    public j_2(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never, in the stand-in. */
    public boolean a() {
        // The SDK's interstitial gives true once a load finishes.
        return false;
    }

    /** Loads an ad: nothing is fetched. */
    public void a(e_2 request) {
    }

    /** Shows the loaded ad: there is none. */
    public void c() {
    }
}
