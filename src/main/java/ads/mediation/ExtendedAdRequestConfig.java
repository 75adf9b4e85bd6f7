/*
 * Subclass of AdRequestConfig whose constructor also accepts an AdFormat. It declares no fields or
 * methods of its own.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import ads.format.AdFormat;

public class ExtendedAdRequestConfig extends AdRequestConfig {

    public ExtendedAdRequestConfig(Context context, String adUnitId, Bundle networkExtras,
                                   Bundle customExtras, boolean testing, Location location, int gender,
                                   int tagForChildDirectedTreatment, String contentUrl, AdFormat format,
                                   String yearOfBirth) {
        // Every argument except format is forwarded in the superclass's parameter order, so
        // yearOfBirth moves from after format to the last position.
        super(context, adUnitId, networkExtras, customExtras, testing, location, gender,
                tagForChildDirectedTreatment, contentUrl, yearOfBirth);
    }

}
