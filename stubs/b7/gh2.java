package b7;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's native ad loader builder: collects the listener, options and ad
 * listener; x0() builds the loader (see y5.d_2). Nothing is ever loaded.
 */
public class gh2 {
    public final Context context;
    public final String adUnitId;
    public x4_2 nativeAdListener;
    public d2_2 options;
    public uf2 adListener;

    public gh2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void a(x4_2 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void a(d2_2 options) throws RemoteException {
        this.options = options;
    }

    public void b(uf2 listener) throws RemoteException {
        adListener = listener;
    }

    public gh2 x0() throws RemoteException {
        return this;
    }
}
