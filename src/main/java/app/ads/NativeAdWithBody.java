/*
 * A deprecated NativeAd variant that adds body text and an empty listener interface.
 */
package app.ads;

@Deprecated
public abstract class NativeAdWithBody extends NativeAd {
  public abstract CharSequence getBody();

  public interface Listener{}
}
