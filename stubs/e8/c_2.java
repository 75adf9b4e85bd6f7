package e8;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start-up call: there is nothing to start.
 */
public class c_2 {
    public static void a(Context context) {
    }
}
