package ads.identifier;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's advertising id service interface.
 */
public interface AdvertisingIdService extends IInterface {
}
