/*
 * Mutable carrier that maps a native ad's assets, views and flags into public fields for the
 * caller to read. Playback time and duration always report 0, and the impression, click and
 * untrack hooks have empty bodies, so none of them changes any state.
 */
package ads.mediation;

import app.ads.NativeAd;
import android.os.Bundle;
import android.view.View;
import app.ads.NativeAdOptions;

import java.util.List;
import java.util.Map;

public class NativeAdMapper {

    
    public String headline;

  
    public List<NativeAd.Options> images;

    public String body;

   
    public NativeAd.Options icon;

    public String callToAction;


    public String advertiser;
    public NativeAdOptions videoOptions;

    public View adChoicesView;
    public View mediaView;

    /**
     * Boxed so that null can mean no rating, unlike the primitive double in NativeAdContent.
     */
    public Double starRating;

    public String store;

   
    public String price;

    public Object nativeAd;
    public boolean overrideImageClick;
    public boolean overrideClickHandling;
    public boolean hasVideoContent;


    public float mediaContentAspectRatio;

    /**
     * Initialised to an empty Bundle, so a read or put never meets null unless the field is
     * reassigned.
     */
    public Bundle extras = new Bundle();

    /**
     * Always returns 0, as does getDuration, regardless of hasVideoContent.
     */
    public float getCurrentTime() {
        return 0f;
    }


    public float getDuration() {
        return 0f;
    }


    public void trackViews(View containerView, Map<String, View> clickableAssetViews,
                           Map<String, View> nonClickableAssetViews) {
        throw new NullPointerException();
    }


    public void recordImpression() {
    }


    public void handleClick() {
    }


    public void untrackView() {
    }
}
