package y5;

import android.content.Context;

/**
 * Stand-in for the ad SDK's banner size: an adaptive banner of the given width in dp.
 */
public class f_2 {
    public final int width;

    f_2(int width) {
        this.width = width;
    }

    /**
     * The context goes unused in this stub, while the SDK's adaptive size also works out a height
     * for the screen.
     */
    public static f_2 a(Context context, int width) {
        return new f_2(width);
    }
}
