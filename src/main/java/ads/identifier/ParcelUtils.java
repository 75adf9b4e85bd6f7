/*
 * Helpers that encode a boolean as a parcel int: writeTrue writes 1, and readBoolean treats any
 * nonzero int as true.
 */
package ads.identifier;

import android.os.Parcel;

public class ParcelUtils {

    static {
        ParcelUtils.class.getClassLoader();
    }

    public static void writeTrue(Parcel parcel) {
        parcel.writeInt(1);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0 ? true : false;
    }
}
