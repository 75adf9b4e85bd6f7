/*
 * Uses ShowAnimation's animator unchanged, only with the progress range reversed.
 */
package animations;

/**
 * Closes the target's shape from its full size to nothing, then tells the callback.
 */
public class HideAnimation extends ShowAnimation {

    public HideAnimation() {
        from = 1f;
        to = 0f;
    }
}
