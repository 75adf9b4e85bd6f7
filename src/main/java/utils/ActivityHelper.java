/*
 * Keeps, in a static field, the application context of the activity passed to init.
 */
package utils;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the application context of the screen that started the app's helpers.
 */
public class ActivityHelper {
    public static Context context;

    public static void init(Activity activity) {
        context = activity.getApplicationContext();
    }
}
