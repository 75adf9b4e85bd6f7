/*
 * Binder proxy whose requests carry the advertising-id service interface descriptor as their
 * token.
 */
package ads.identifier;

import android.os.IBinder;

public final class AdvertisingIdServiceProxy extends RemoteInterfaceProxy implements AdvertisingIdService {

    public AdvertisingIdServiceProxy(IBinder binder) {

        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
