/*
 * Rebuilds an AdOptionsParcel from a Parcel. It reads headers up to the end offset from y_2.b and
 * matches the low 16 bits of each header to field ids 1 to 3. Any other id goes to y_2.m.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import g1.y_2;

public final class AdOptionsParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int end = y_2.b(in);
    IBinder adStateProviderBinder = null;
    // Fields missing from the parcel keep these defaults: not muted, and both binders null.
    boolean muted = false;
    IBinder token = null;
    while (in.dataPosition() < end) {
      int header = in.readInt();
      // the low 16 bits of the header hold the field id
      switch (0xFFFF & header) {
        default:
          y_2.m(in, header);
          break;
        case 1:
          muted = y_2.g(in, header);
          break;
        case 2:
          adStateProviderBinder = y_2.i(in, header);
          break;
        case 3:
          token = y_2.i(in, header);
          break;
      }
    }
    // Called once the loop has reached the end offset, before the parcel object is built.
    y_2.f(in, end);
    return new AdOptionsParcel(muted, adStateProviderBinder, token);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdOptionsParcel[size];
  }
}
