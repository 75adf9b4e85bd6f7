/*
 * Ad configuration type built from AdRequestOptions and a Bundle of network extras; it declares no
 * fields or other methods.
 */
package ads.mediation;

import android.os.Bundle;
import ads.AdRequestOptions;

public class AdConfiguration {

    public AdConfiguration(AdRequestOptions options, Bundle networkExtras) {
    }

}
