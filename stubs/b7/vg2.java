package b7;

import android.content.Context;

/**
 * Stand-in for the ad SDK's client entry point: vg2.j.b.a(...) makes a native ad loader builder.
 * j is the one instance, b its loader factory (the same object).
 */
public class vg2 {
    public static final vg2 j = new vg2();
    public final vg2 b = this;

    public gh2 a(Context context, String adUnitId, ta_2 adapters) {
        return new gh2(context, adUnitId);
    }
}
