/*
 * Read-only view of the targeting data for an ad request: testing flag, keywords, location,
 * gender, and several deprecated family and age signals.
 */
package ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface AdTargetingInfo {

    boolean isAdTestingEnabled();


    Set<String> getKeywords();


    Location getLocation();

    @Deprecated
    boolean isDesignedForFamilies();

    @Deprecated
    Date getBirthday();

    int getGender();

    @Deprecated
    int getTagForChildDirectedTreatment();
}
