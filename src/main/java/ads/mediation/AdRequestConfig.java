package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class AdRequestConfig {

    public AdRequestConfig(Context context, String adUnitId, Bundle networkExtras,
                           Bundle customExtras, boolean testing, Location l, int gender, int tagForChildDirectedTreatment,
                           String contentUrl, String iYearOfBirth) {
    }
}
