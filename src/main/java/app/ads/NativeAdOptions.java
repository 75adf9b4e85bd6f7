/*
 * An immutable set of native-ad request settings, copied field by field from a mutable Builder.
 * Callers set the Builder's public fields directly and then call build.
 */
package app.ads;

import y5.r_2;

public final class NativeAdOptions {
  public final boolean returnUrlsForImageAssets;
  public final int imageOrientation;
  public final int mediaAspectRatio;
  public final boolean requestMultipleImages;
  public final int adChoicesPlacement;
  public final r_2 videoOptions;
  public final boolean requestCustomMuteThisAd;

  public static final class Builder {
    /**
     * Defaults are image orientation -1, aspect ratio 0, placement 1 and every boolean false.
     * videoOptions is not assigned, so it stays null.
     */
    public Builder() {
      this.returnUrlsForImageAssets = false;
      this.imageOrientation = -1;
      this.mediaAspectRatio = 0;
      this.requestMultipleImages = false;
      this.adChoicesPlacement = 1;
      this.requestCustomMuteThisAd = false;
    }

    public final NativeAdOptions build() {
      return new NativeAdOptions(this);
    }

    public boolean returnUrlsForImageAssets;
    public int imageOrientation;
    public int mediaAspectRatio;
    public boolean requestMultipleImages;
    public int adChoicesPlacement;
    public r_2 videoOptions;
    public boolean requestCustomMuteThisAd;
  }

  /**
   * Values are copied at build time, so later Builder changes do not reach an options object that
   * is already built. The videoOptions reference is shared, not copied.
   */
  private NativeAdOptions(Builder builder) {
    this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
    this.imageOrientation = builder.imageOrientation;
    this.mediaAspectRatio = builder.mediaAspectRatio;
    this.requestMultipleImages = builder.requestMultipleImages;
    this.adChoicesPlacement = builder.adChoicesPlacement;
    this.videoOptions = builder.videoOptions;
    this.requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
  }
}
