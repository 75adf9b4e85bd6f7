package b7;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad SDK's native ad image: b is its drawable.
 */
public class m2_2 {
    public Drawable b;
}
