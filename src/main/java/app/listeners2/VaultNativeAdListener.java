/*
 * Implementation of a6.j_2.a_2 for the vault screen: given a native ad object and a working
 * network, it shows the ad container, inflates the small native ad layout, lets the activity fill
 * it, and puts it into the container.
 */
package app.listeners2;

import android.view.View;

import com.sollevio.privatevault.R;
import com.sollevio.privatevault.VaultActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class VaultNativeAdListener implements a6.j_2.a_2 {

    private final VaultActivity activity;

    public VaultNativeAdListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a6.j_2 nativeAd) {
        if (activity.isNetworkAvailable()) {
            activity.nativeAdContainer.setVisibility(View.VISIBLE);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_small, null);
            activity.populateNativeAd(nativeAd, adView);
            // Clearing first leaves exactly one ad view in the container on repeated calls.
            activity.nativeAdContainer.removeAllViews();
            activity.nativeAdContainer.addView(adView);
        }
    }

}
