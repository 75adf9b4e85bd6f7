/*
 * Holds a mute flag, an optional ad-state provider and a token, and writes them to a Parcel as
 * fields 1 to 3. AdOptionsParcelCreator reads the same field ids back, so the ids in both classes
 * must match.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import b7.jg2;
import b7.rh2;

import g1.y_2;

public final class AdOptionsParcel extends u6.a_2 {
  public static final Parcelable.Creator<AdOptionsParcel> CREATOR = new AdOptionsParcelCreator();
  public final rh2 adStateProvider;
  public final IBinder token;
  public final boolean muted;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int start = y_2.a(out);
    y_2.a(out, 1, muted);
    y_2.a(out, 2, adStateProvider == null ? null : adStateProvider.asBinder(), false);
    y_2.a(out, 3, token, false);
    y_2.o(out, start);
  }

  public AdOptionsParcel(
          boolean muted,
          IBinder adStateProviderBinder,
          IBinder token) {
    this.muted = muted;
    // A null binder leaves the provider null, and writeToParcel then passes null for field 2.
    this.adStateProvider =
            adStateProviderBinder != null
                    ? (jg2.a(
                    adStateProviderBinder) )
                    : null;
    this.token = token;
  }
}
