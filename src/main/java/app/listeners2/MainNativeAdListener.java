/*
 * Implementation of a6.j_2.a_2 that shows a given native ad object on the main activity: it hides
 * the banner image, inflates the small native ad layout, lets the activity fill it and puts it
 * into the container.
 */
package app.listeners2;

import android.view.View;

import com.sollevio.privatevault.MainActivity;
import com.sollevio.privatevault.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class MainNativeAdListener implements a6.j_2.a_2 {

    private final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a6.j_2 nativeAd) {
        // Without network nothing on screen changes, so the banner stays as it was.
        if (activity.isNetworkAvailable()) {
            activity.bannerImage.setVisibility(View.GONE);
            activity.nativeAdContainer.setVisibility(View.VISIBLE);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_content_admob_native_small, null);
            activity.populateNativeAd(nativeAd, adView);
            // Clearing first keeps a single ad view in the container when this runs more than
            // once.
            activity.nativeAdContainer.removeAllViews();
            activity.nativeAdContainer.addView(adView);
        }
    }

}
