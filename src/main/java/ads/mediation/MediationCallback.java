/*
 * Generic callback that reports a mediation failure as a String message; neither type parameter
 * appears in a method signature.
 */
package ads.mediation;

public interface MediationCallback<MediationAdT, MediationAdCallbackT> {


    void onError(String error);
}
