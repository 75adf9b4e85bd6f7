package b7;

/**
 * Stand-in for the ad SDK's parcel of native ad options.
 */
public class d2_2 {
    public final a6.c_2 options;

    public d2_2(a6.c_2 options) {
        this.options = options;
    }
}
