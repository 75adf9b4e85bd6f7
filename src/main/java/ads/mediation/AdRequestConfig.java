/*
 * Ad request configuration whose constructor takes the context, ad unit id, network and custom
 * extras Bundles, testing flag, location, gender, child-directed tag, content URL and year of
 * birth.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class AdRequestConfig {

    public AdRequestConfig(Context context, String adUnitId, Bundle networkExtras,
                           Bundle customExtras, boolean testing, Location location, int gender, int tagForChildDirectedTreatment,
                           String contentUrl, String yearOfBirth) {
    }
}
