/*
 * Implements a2_2 by keeping a final reference to the UnifiedNativeAdView given to its
 * constructor.
 */
package app.ads;

import b7.a2_2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class NativeAdViewDelegate implements a2_2 {
  public NativeAdViewDelegate(UnifiedNativeAdView adView) {
      this.adView = adView;

  }
  public final UnifiedNativeAdView adView;
}
