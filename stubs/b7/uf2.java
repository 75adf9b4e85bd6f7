package b7;

/**
 * Stand-in for the ad SDK's wrapper around an ad listener.
 */
public class uf2 {
    public final y5.c_2 listener;

    public uf2(y5.c_2 listener) {
        this.listener = listener;
    }
}
