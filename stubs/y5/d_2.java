package y5;

import android.content.Context;

import b7.gh2;

/**
 * Stand-in for the ad SDK's native ad loader: built from the loader builder, it loads nothing, so
 * its listeners are never told of an ad.
 */
public class d_2 {
    public final Context context;
    public final gh2 builder;

    public d_2(Context context, gh2 builder) {
        this.context = context;
        this.builder = builder;
    }

    /**
     * The request is ignored in this stub, while the SDK's loader fetches ads.
     */
    public void a(e_2 request) {
    }
}
