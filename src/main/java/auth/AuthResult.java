/*
 * Passed as the first argument of FingerprintCallback.onAuthFailed, so the receiver can tell the
 * kinds of failure apart.
 */
package auth;

/**
 * Why a fingerprint attempt did not unlock: the finger was not recognised, the sensor asked for
 * another try, or the sensor stopped with an error.
 */
public enum AuthResult {
    NOT_RECOGNIZED, HELP, ERROR
}
