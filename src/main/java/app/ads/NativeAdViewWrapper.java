/*
 * Wraps a UnifiedNativeAdView in a final field set at construction.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class NativeAdViewWrapper {

  public NativeAdViewWrapper(UnifiedNativeAdView ad) {
    adView = ad;
  }

  public final UnifiedNativeAdView adView;
}
