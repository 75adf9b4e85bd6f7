package b7;

/**
 * Stand-in for the ad SDK's wrapper around a native-ad-loaded listener.
 */
public class x4_2 {
    public final a6.j_2.a_2 listener;

    public x4_2(a6.j_2.a_2 listener) {
        this.listener = listener;
    }
}
