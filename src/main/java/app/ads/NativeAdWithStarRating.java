/*
 * A deprecated NativeAd variant that adds body text, a boxed star rating and an empty listener.
 */
package app.ads;

@Deprecated
public abstract class NativeAdWithStarRating extends NativeAd {
  public abstract CharSequence getBody();

  public abstract Double getStarRating();

  public interface Listener{}
}
