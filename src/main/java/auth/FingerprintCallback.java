/*
 * Success arrives with an int cryptoObject; a failure carries its kind, an error flag, a reason
 * text and a retry delay in milliseconds.
 */
package auth;

/**
 * Receives the outcome of FingerprintHelper.authenticate.
 */
public interface FingerprintCallback {
    void onAuthSucceeded(int cryptoObject);

    void onAuthFailed(AuthResult authResult, boolean isError, CharSequence reason,
                      int retryDelayMillis, int vendorMessageId);
}
