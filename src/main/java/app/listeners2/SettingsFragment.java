/*
 * Settings screen that owns the state its preference listeners share: the settings store, a
 * progress dialog, a permission flag and the check on the splash component's enabled state. The
 * permission flag starts false and is set only by the permission result callback, and the hide-app
 * listener reads it before changing the component. The restart dialog disables the component, and
 * static helpers build a readable device name.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.base.PreferenceBaseFragment;
import data.SettingsStore;
import com.sollevio.privatevault.R;
import com.sollevio.privatevault.SplashScreenActivity;

public class SettingsFragment extends PreferenceBaseFragment {
    public SettingsStore settingsStore;
    public boolean permissionGranted = false;
    public View.OnClickListener clickListener;
    public ProgressDialog progressDialog;
    /**
     * Permission results carrying any other request code are ignored.
     */
    public static int permissionRequestCode = 1;
    /**
     * Built from fixed package and class strings and used only when reading the state; the writes
     * build the same component from the activity and class instead.
     */
    public static final ComponentName splashComponent = new ComponentName("com.sollevio.privatevault",
            "com.sollevio.privatevault.SplashScreenActivity");


    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive: with manufacturer "maker", model "maker z9" gives "Maker
        // Z9" from this branch, and model "Z9" gives "Maker Z9" from the other.
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter at the start or after whitespace; non-letters before it don't
     * end the wait, so "3d view" becomes "3D View". Null or empty input is returned unchanged.
     */
    public static String capitalizeWords(String phrase) {
        if (!TextUtils.isEmpty(phrase)) {
            char[] arr = phrase.toCharArray();
            boolean capitalizeNext = true;
            String phraseClean = "";
            for (char c : arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phraseClean += Character.toUpperCase(c);
                    capitalizeNext = false;
                    continue;
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phraseClean += c;
            }
            phrase = phraseClean;
        }
        return phrase;
    }

    public void showRestartDialog() {
        // The dialog only informs: the component is disabled just when OK is pressed, and closing
        // it any other way changes nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogTheme);
        builder.setMessage("To launch the app again, dial phone number *#1212*#");

        builder.setTitle("Important!");

        builder.setIcon(android.R.drawable.ic_dialog_alert);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().getPackageManager()
                        .setComponentEnabledSetting(
                                new ComponentName(getActivity(), SplashScreenActivity.class),
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public boolean isAppHidden() {
        // True whenever the splash component's state is anything but disabled, including the
        // default state.
        return getActivity().getApplicationContext().getPackageManager().getComponentEnabledSetting(splashComponent) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != permissionRequestCode) {
            return;
        }

        // An empty result array counts as refused; a refusal shows a toast but does not clear a
        // flag set by an earlier grant.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
        }
    }
}
