/*
 * Round-trips AdOptionsParcel through a Parcel. It checks that muted, the state provider and the
 * token all survive, including when the provider is null.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdOptionsParcelTest {

    static Parcel written(AdOptionsParcel options) {
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // Rewinds to position 0 so createFromParcel reads from the first written value.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void roundTripKeepsMutedAndBinders() {
        IBinder provider = new Binder();
        IBinder token = new Binder();
        AdOptionsParcel copy = AdOptionsParcel.CREATOR.createFromParcel(written(new AdOptionsParcel(true, provider, token)));
        assertTrue(copy.muted);
        // The provider comes back wrapped in an interface, so asBinder is compared. Within one
        // process the same Binder object returns.
        assertSame(provider, copy.adStateProvider.asBinder());
        assertSame(token, copy.token);

        copy = AdOptionsParcel.CREATOR.createFromParcel(written(new AdOptionsParcel(false, null, token)));
        assertFalse(copy.muted);
        assertNull(copy.adStateProvider);
        assertSame(token, copy.token);
    }
}
