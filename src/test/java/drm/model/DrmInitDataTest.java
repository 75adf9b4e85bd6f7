/*
 * Checks DrmInitData and its SchemeData through parcels. scheme writes fields in the order the
 * creator reads them, and roundTrip reads a DrmInitData from a hand-built parcel, writes it back
 * and reads it again, asserting that equality and hash survive. The same object doubles as a
 * comparator that orders scheme entries by uuid.
 */
package drm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import common.CommonConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DrmInitDataTest {
    /**
     * Two fixed uuids; the comparator places LOW before HIGH.
     */
    static final UUID HIGH = new UUID(0x1077efecc0b24d02L, 0xace33c1e52e2fb4bL);
    static final UUID LOW = new UUID(0xedef8ba979d64aceL, 0xa3c827dcd51d21edL);

    /**
     * The order is uuid most and least significant bits, mime type, license URL, data, then one
     * trailing byte. Rewinding to 0 lets the creator read from the start.
     */
    static DrmInitData.SchemeData scheme(UUID uuid, String licenseUrl, byte[] data) {
        Parcel parcel = Parcel.obtain();
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
        parcel.writeString("video/mp4");
        parcel.writeString(licenseUrl);
        parcel.writeByteArray(data);
        parcel.writeByte((byte) 1);
        parcel.setDataPosition(0);
        return DrmInitData.SchemeData.CREATOR.createFromParcel(parcel);
    }

    static DrmInitData roundTrip(DrmInitData.SchemeData... schemes) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("cenc");
        // writeTypedArray writes the count and then each element; with no schemes it writes a
        // count of 0.
        parcel.writeTypedArray(schemes, 0);
        parcel.setDataPosition(0);
        DrmInitData first = DrmInitData.CREATOR.createFromParcel(parcel);
        parcel = Parcel.obtain();
        first.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DrmInitData second = DrmInitData.CREATOR.createFromParcel(parcel);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        return second;
    }

    @Test
    public void parcelRoundTripAndEquality() {
        DrmInitData data = roundTrip(scheme(LOW, "https://license", new byte[]{1, 2}),
                scheme(HIGH, "", new byte[]{3}));
        assertEquals("cenc", data.name);
        assertEquals(LOW, data.schemes[0].uuid);
        assertEquals("https://license", data.schemes[0].licenseUrl);
        // A single differing data byte makes the objects unequal.
        assertNotEquals(data, roundTrip(scheme(LOW, "https://license", new byte[]{9}), scheme(HIGH, "", new byte[]{3})));
        // The same schemes in another order are unequal too, so order is part of equality.
        assertNotEquals(data, roundTrip(scheme(HIGH, "", new byte[]{3}), scheme(LOW, "https://license", new byte[]{1, 2})));
    }

    @Test(expected = NullPointerException.class)
    public void missingLicenseUrlIsRejected() {
        // A null license URL makes the creator throw NullPointerException.
        scheme(LOW, null, new byte[]{1});
    }

    @Test
    public void fallbackSortsLast() {
        // An empty DrmInitData is used only as the comparator.
        DrmInitData data = roundTrip();
        DrmInitData.SchemeData fallback = scheme(CommonConstants.FALLBACK_UUID, "", new byte[0]);
        DrmInitData.SchemeData high = scheme(HIGH, "", new byte[0]);
        DrmInitData.SchemeData low = scheme(LOW, "", new byte[0]);
        DrmInitData.SchemeData[] schemes = {fallback, high, low};
        Arrays.sort(schemes, data);
        // Entries with FALLBACK_UUID sort after all others, and comparing one with itself gives 0.
        assertSame(low, schemes[0]);
        assertSame(high, schemes[1]);
        assertSame(fallback, schemes[2]);
        assertEquals(0, data.compare(fallback, fallback));
    }
}
