/*
 * Groups static helpers used by the lock screens and the vault. The preference getters read one
 * private file and return null, or index 0, for a value that was never stored. The Uri helpers
 * handle file Uris directly and send everything else through the ContentResolver. The fingerprint
 * helpers rely on initialize having stored a context. Until then manager returns null, every check
 * reports false, and authenticate does nothing.
 */
package util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;

import auth.AuthResult;
import auth.FingerprintCallback;

/**
 * Reads the PIN, fake PIN and security answer that the lock screens store in "MY_PREFS", helps the
 * vault with picked files, and runs fingerprint authentication through FingerprintManager.
 */
public class FingerprintHelper {

    /**
     * Set only by initialize and shared by every fingerprint call.
     */
    public static Context context;
    /**
     * The signal of the authentication in progress, kept so the next call can cancel it.
     */
    public static CancellationSignal cancellationSignal;

    public static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the preference file to this app.
        return context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
    }

    public static String getPasscode(Context context) {
        return prefs(context).getString("Passcode", null);
    }

    /** The fake PIN that opens the decoy vault. */
    public static String getFakePasscode(Context context) {
        return prefs(context).getString("FakePassword", null);
    }

    public static String getSecurityAnswer(Context context) {
        return prefs(context).getString("SecurityAnswer", null);
    }

    public static int getSecurityQuestionIndex(Context context) {
        // Falls back to question 0 when no index was saved.
        return prefs(context).getInt("SecurityQuestionNumber", 0);
    }

    /** The folder a picker copies picked files into. */
    public static String getPickerLocation(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache folder is used instead.
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /** The file path behind a file or content Uri, or its display name when the provider gives no path. */
    public static String getPath(Context context, Uri uri) {
        // A file Uri carries its path itself, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column gives -1. A DATA column whose value is null falls through to
                // the display name.
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && !cursor.isNull(data)) {
                    return cursor.getString(data);
                }
                int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (name >= 0) {
                    return cursor.getString(name);
                }
            }
        } catch (Exception e) {
            // Any failure from the provider is logged, and the method falls through to the last
            // path segment.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return uri.getLastPathSegment();
    }

    /** Deletes the file or content entry behind the Uri. */
    public static boolean deleteUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // File.delete returns false when the file is absent or could not be removed.
            return new File(uri.getPath()).delete();
        }
        try {
            // Success means the provider reported at least one row removed; a provider that throws
            // gives false.
            return context.getContentResolver().delete(uri, null, null) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void initialize(Context context) {
        // Stores the application context, so the static field does not hold on to a short-lived
        // activity.
        FingerprintHelper.context = context.getApplicationContext();
    }

    public static FingerprintManager manager() {
        // Returns null until initialize has run.
        return context == null ? null : context.getSystemService(FingerprintManager.class);
    }

    public static boolean isHardwarePresent() {
        FingerprintManager manager = manager();
        return manager != null && manager.isHardwareDetected();
    }

    public static boolean hasEnrolledFingerprints() {
        FingerprintManager manager = manager();
        return manager != null && manager.hasEnrolledFingerprints();
    }

    /** Listens for a finger until it matches or the sensor stops; a new call replaces the last one. */
    public static void authenticate(final FingerprintCallback callback) {
        // Without a sensor or an enrolled finger, the callback is never called at all.
        if (!isHardwarePresent() || !hasEnrolledFingerprints()) {
            return;
        }
        // Cancels the earlier listen before a new one starts, so only the latest callback receives
        // results.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        cancellationSignal = new CancellationSignal();
        // No crypto object is bound, flags are 0 and no handler is given.
        manager().authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onAuthSucceeded(0);
            }

            @Override
            public void onAuthenticationFailed() {
                // Failed and help pass false as the second argument, and error passes true. Only
                // an error ends the session, after which authenticate must be called again to keep
                // listening.
                callback.onAuthFailed(AuthResult.NOT_RECOGNIZED, false, "Fingerprint not recognized", 0, 0);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                // Passes the platform's hint text and code on unchanged.
                callback.onAuthFailed(AuthResult.HELP, false, helpString, 0, helpCode);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onAuthFailed(AuthResult.ERROR, true, errString, 0, errorCode);
            }
        }, null);
    }
}
