package b7;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's ad state provider interface.
 */
public interface rh2 extends IInterface {
}
