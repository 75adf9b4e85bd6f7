package u6;

import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's AbstractSafeParcelable: a Parcelable with no special contents.
 */
public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
