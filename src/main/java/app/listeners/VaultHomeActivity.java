/*
 * Base activity whose onCreate builds the settings store, the vault database and a non-cancelable
 * "Please wait..." progress dialog. It also sets the static packageName and vaultDirectory that
 * other code reads. createVaultDirectory makes the vault folder and an empty .nomedia file inside
 * it. It relies on onCreate having set vaultDirectory first; while it is still null, the File
 * constructor throws and the outer catch swallows the error.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.sollevio.privatevault.R;

import common.BaseActivity;
import data.SettingsStore;
import data.VaultDatabase;
import util.StringHelper;

import java.io.File;
import java.io.IOException;

public class VaultHomeActivity extends BaseActivity {

    public static final ComponentName splashComponent = new ComponentName("com.sollevio.privatevault", "com.sollevio.privatevault.SplashScreenActivity");
    /**
     * Static, so every instance shares it. It is set from the application context in onCreate and
     * used to build vaultDirectory.
     */
    public static String packageName = "";
    /**
     * Static state shared by all instances; it starts at 1.
     */
    public static int mode = 1;
    public static String vaultDirectory;
    public VaultDatabase vaultDatabase;
    public SettingsStore settingsStore;
    public ProgressDialog progressDialog;

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void createVaultDirectory() {
        try {
            File vaultFolder = new File(vaultDirectory);
            // The .nomedia file is only made when the folder is new, so an existing folder lacking
            // it is left as is.
            if (!vaultFolder.exists()) {
                vaultFolder.mkdirs();
                try {
                    // keeps media scanners out of the folder
                    new File(vaultDirectory + "/.nomedia").createNewFile();
                } catch (IOException e) {
                    // A failed .nomedia creation is only logged; the folder made by mkdirs stays.
                    Log.e("TAG_ERROR", "Error in creating directory : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsStore = new SettingsStore(getApplicationContext());
        vaultDatabase = new VaultDatabase(getApplicationContext());
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogTheme);
        progressDialog.setTitle("Alert!");
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        packageName = getApplicationContext().getPackageName();
        // The vault path is built by StringHelper.buildPath from the external storage root with
        // "/Android/data/" appended, the package name and "/.HidePhotoVideo".
        vaultDirectory = StringHelper.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath().toString()).append("/Android/data/"), packageName, "/.HidePhotoVideo");
    }

}
