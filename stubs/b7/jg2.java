package b7;

import android.os.IBinder;

/**
 * Stand-in for the ad SDK's ad state provider proxy: wraps the binder it was read from.
 */
public final class jg2 implements rh2 {
    public final IBinder binder;

    public jg2(IBinder binder) {
        this.binder = binder;
    }

    public static rh2 a(IBinder binder) {
        return binder == null ? null : new jg2(binder);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
