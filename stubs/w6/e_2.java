package w6;

import android.util.Log;

/**
 * Stand-in for the ad SDK's client logger: writes to logcat.
 */
public final class e_2 {
    public static final String TAG = "Ads";

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void l(String message) {
        Log.w(TAG, message);
    }
}
