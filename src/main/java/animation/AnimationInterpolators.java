/*
 * Shared interpolator constants that hold no state: the fade advances at a constant rate, while
 * the slide starts at full speed and slows toward its end.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Interpolators of the caption animations: a linear fade and a slide that slows as it lands.
 */
public final class AnimationInterpolators {
    public static final TimeInterpolator FADE_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator SLIDE_INTERPOLATOR = new LinearOutSlowInInterpolator();
}
