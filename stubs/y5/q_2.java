package y5;

/**
 * Stand-in for the ad SDK's video controller: a stand-in ad has no video.
 */
public class q_2 {
    public a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public boolean a() {
        // The SDK gives true when the ad has video.
        return false;
    }

    /** Stand-in for the video lifecycle callbacks; a() is video end. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
