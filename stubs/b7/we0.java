package b7;

import android.os.RemoteException;

import z6.a_2;

/**
 * Stand-in for the ad SDK's native ad view delegate: it takes the ad and shows nothing.
 */
public class we0 implements t2_2 {
    public void o(a_2 nativeAd) throws RemoteException {
    }
}
