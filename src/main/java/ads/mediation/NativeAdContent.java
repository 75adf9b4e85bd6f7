/*
 * Deprecated holder for a store-style native ad's assets, adding store, price and star rating to
 * the shared LegacyAdHelper fields.
 */
package ads.mediation;

import app.ads.NativeAd;

import java.util.List;

@Deprecated
public class NativeAdContent extends LegacyAdHelper {

    public String headline;

    public String callToAction;

   
    public NativeAd.Options icon;

   
    public List<NativeAd.Options> images;

    
    public String body;

    public String store;

    
    public String price;

    /**
     * A primitive double, so an absent rating reads as 0.0, whereas NativeAdMapper uses a boxed
     * Double that can be null.
     */
    public double starRating;


}
