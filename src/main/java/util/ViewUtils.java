/*
 * Converts dp to px, reads the status bar height, measures the window and the full display, and
 * starts animators together. The two size helpers query the default display, and each returns a
 * new Point.
 */
package util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

/**
 * Small view helpers: dp to px, the status bar height, the window and display sizes, and playing
 * a list of animators together.
 */
public class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies by density, and the int cast drops any fraction. At density
        // 2.75, 16dp gives 44, while 10dp gives 27 rather than 27.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name. An id of 0 means it is absent, and the method then
        // returns 0 instead of throwing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** The size of the app's window, without the system decorations. */
    public static Point getWindowSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /** The full size of the display, decorations included. */
    public static Point getDisplaySize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    public static void playTogether(AnimatorSet animatorSet, List<Animator> animators) {
        // Only schedules the animators to run together; nothing plays until the set is started.
        animatorSet.playTogether(animators);
    }
}
