/*
 * Extends MediationAdapterBase with destroy, resume and pause hooks named after the host's
 * lifecycle events.
 */
package ads.mediation;

public interface AdViewLifecycle extends MediationAdapterBase {

    void onDestroy();

    void onResume();

    void onPause();
}
