package u4;

import android.app.Activity;

/**
 * Stand-in for the image picker library's gallery builder; here it picks videos (see u4.a_2).
 */
public class e_2 extends u4.a_2 {
    e_2(Activity activity) {
        super(activity, true);
    }

    /** Builder for videos. */
    public static class a_2 extends e_2 {
        public a_2(Activity activity) {
            super(activity);
        }
    }
}
