/*
 * Shows the decoy PIN keypad. It paints the themed background, attaches the keypad, clear, done
 * and text-watcher listeners, and shows a first-time instruction dialog when no PIN is stored. It
 * also runs a camera preview on a SurfaceView: onCreate opens the camera, the surface callbacks
 * attach and rotate it, onSnapClick takes a picture, and onPictureTaken writes a "Thief" JPEG to
 * external storage and returns its path as the activity result. onResume can unlock by fingerprint
 * when the "usefingerprint" preference is on, and onDestroy releases the camera.
 */
package com.sollevio.privatevault.ui.activity;

import auth.AuthResult;
import auth.FingerprintCallback;
import app.dialogs.AlertDialogConfig;
import app.listeners.ClearPasscodeListener;
import app.listeners.PasscodeKey0Listener;
import app.listeners.PasscodeKey1Listener;
import app.listeners.PasscodeKey2Listener;
import app.listeners.PasscodeKey3Listener;
import app.listeners.PasscodeKey4Listener;
import app.listeners.PasscodeKey5Listener;
import app.listeners.PasscodeKey6Listener;
import app.listeners.PasscodeKey7Listener;
import app.listeners.PasscodeKey8Listener;
import app.listeners.PasscodeKey9Listener;
import app.listeners.PasscodeSubmitListener;
import app.listeners.PasscodeWatcher;
import app.listeners.VaultHomeActivity;
import app.dialogs.ConfirmDialog;
import app.dialogs.DialogInfo;
import util.FingerprintHelper;
import app.dialogs.DialogHeaderStyle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.sollevio.privatevault.MainActivity;
import com.sollevio.privatevault.AdHelper;
import com.sollevio.privatevault.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * PIN code entry screen of the decoy vault. It can also take a picture with the camera.
 */
public class FakePasscodeActivity extends VaultHomeActivity implements SurfaceHolder.Callback, Camera.PictureCallback, Camera.ShutterCallback {

    public int attemptCount = 0;
    /**
     * Filled from FingerprintHelper.getPasscode in onCreate. null means no PIN is stored, and it
     * is also set to null when this screen is opened from settings.
     */
    public String savedPasscode = "";
    public String pendingPasscode = null;
    public boolean useFingerprint = false;
    public AppCompatTextView answerText, passcodeText, forgetPasswordText;
    public LinearLayout oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, doneButton, clearButton;
    public RelativeLayout mainLayout;
    /**
     * Set only in onPictureTaken once the target path is known; it is returned as the "Path"
     * result extra.
     */
    public String savedPicturePath;
    /**
     * The same id is used by Camera.open and Camera.getCameraInfo, so the rotation worked out in
     * surfaceChanged matches the camera that was actually opened.
     */
    public int cameraId = 1;
    public SurfaceView preview;
    public Camera camera;
    public Integer passcodeLength = 4;
    /**
     * Taken from the "FakePasscode" boolean extra. It decides the prompt text, whether the stored
     * PIN is ignored, and what Back does.
     */
    public boolean fromSettings = false;

    @Override
    public void onBackPressed() {
        // Outside the settings flow, Back sends the user to the launcher home screen with a
        // new-task home intent and leaves this screen unfinished underneath. From settings, Back
        // only shows an interstitial and stays here.
        if (!fromSettings) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
        } else {
            AdHelper.showInterstitial();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode);

        answerText = findViewById(R.id.txt_answer);
        passcodeText = findViewById(R.id.txt_passcode_text);
        forgetPasswordText = findViewById(R.id.txtForgetPassword);

        oneButton = findViewById(R.id.btn_calc_1);
        twoButton = findViewById(R.id.btn_calc_2);
        threeButton = findViewById(R.id.btn_calc_3);
        fourButton = findViewById(R.id.btn_calc_4);
        fiveButton = findViewById(R.id.btn_calc_5);
        sixButton = findViewById(R.id.btn_calc_6);
        sevenButton = findViewById(R.id.btn_calc_7);
        eightButton = findViewById(R.id.btn_calc_8);
        nineButton = findViewById(R.id.btn_calc_9);
        zeroButton = findViewById(R.id.btn_calc_0);
        doneButton = findViewById(R.id.btn_calc_done);
        clearButton = findViewById(R.id.btn_calc_clear);
        mainLayout = findViewById(R.id.main_ly);

        // Uses the same mapping as FakeMainActivity.applyBackground: theme strings "1" to "15"
        // pick app_bg1 to app_bg15, and any other value keeps the layout's own background.
        if (settingsStore.getTheme().equalsIgnoreCase("1")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg1));
        } else if (settingsStore.getTheme().equalsIgnoreCase("2")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg2));
        } else if (settingsStore.getTheme().equalsIgnoreCase("3")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg3));
        } else if (settingsStore.getTheme().equalsIgnoreCase("4")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg4));
        } else if (settingsStore.getTheme().equalsIgnoreCase("5")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg5));
        } else if (settingsStore.getTheme().equalsIgnoreCase("6")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg6));
        } else if (settingsStore.getTheme().equalsIgnoreCase("7")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg7));
        } else if (settingsStore.getTheme().equalsIgnoreCase("8")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg8));
        } else if (settingsStore.getTheme().equalsIgnoreCase("9")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg9));
        } else if (settingsStore.getTheme().equalsIgnoreCase("10")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg10));
        } else if (settingsStore.getTheme().equalsIgnoreCase("11")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg11));
        } else if (settingsStore.getTheme().equalsIgnoreCase("12")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg12));
        } else if (settingsStore.getTheme().equalsIgnoreCase("13")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg13));
        } else if (settingsStore.getTheme().equalsIgnoreCase("14")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg14));
        } else if (settingsStore.getTheme().equalsIgnoreCase("15")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg15));
        }


        preview = findViewById(R.id.preview);

        preview.getHolder().addCallback(this);
        // Push-buffer surfaces were required for camera preview on old Android versions; newer
        // versions set this type automatically and ignore the call.
        preview.getHolder().setType(
                SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The camera is opened before any surface callback can fire, because surfaceCreated and
        // surfaceChanged both use this field without a null check.
        camera = Camera.open(cameraId);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        useFingerprint = prefs.getBoolean("usefingerprint", false);

        savedPasscode = FingerprintHelper.getPasscode(this);
        answerText.setText("");
        if (getIntent().hasExtra("FakePasscode")) {
            fromSettings = getIntent().getBooleanExtra("FakePasscode", false);
        }

        //no pin code set yet: explain how to create one
        if (savedPasscode == null) {
            passcodeText.setVisibility(View.VISIBLE);
            passcodeText.setText("Create a 4-digit Password");
            // The dialog cannot be cancelled, so only its OK button, which just dismisses it,
            // closes it.
            AlertDialogConfig.AlertDialogBuilder dialogBuilder = new AlertDialogConfig.AlertDialogBuilder(this);
            dialogBuilder.title = "Instruction";
            dialogBuilder.setCancelable(false);
            dialogBuilder.message = "Set a 4-digit PinCode, and press done button to continue. \n\nOnce set up, you can enter the PINCode and press done button to unlock private space.";
            dialogBuilder.positiveText = "OK";
            dialogBuilder.headerStyle = DialogHeaderStyle.HEADER_WITH_TITLE;
            dialogBuilder.setHeaderColor(R.color.colorAccent);
            dialogBuilder.positiveListener = new ConfirmDialog.DialogButtonListener() {
                @Override
                public void onClick(ConfirmDialog dialog, DialogInfo which) {
                    dialog.dismiss();
                }
            };
            dialogBuilder.show();
        }
        // When opened from settings, the stored PIN is dropped here, so the rest of onCreate
        // treats this screen as having no PIN, just like first-time setup.
        if (fromSettings) {
            savedPasscode = null;
            passcodeText.setVisibility(View.VISIBLE);
            passcodeText.setText("Enter your 4-digit PinCode");
        } else {
            passcodeText.setVisibility(View.VISIBLE);
            passcodeText.setText("Enter Your PinCode");
        }
        answerText.addTextChangedListener(new PasscodeWatcher(this));
        // Done starts disabled whenever savedPasscode is null at this point, which covers both
        // first setup and the settings path; nothing in this class enables it again.
        doneButton.setEnabled(savedPasscode != null);

        oneButton.setOnClickListener(new PasscodeKey1Listener(this));
        twoButton.setOnClickListener(new PasscodeKey2Listener(this));
        threeButton.setOnClickListener(new PasscodeKey3Listener(this));
        fourButton.setOnClickListener(new PasscodeKey4Listener(this));
        fiveButton.setOnClickListener(new PasscodeKey5Listener(this));
        sixButton.setOnClickListener(new PasscodeKey6Listener(this));
        sevenButton.setOnClickListener(new PasscodeKey7Listener(this));
        eightButton.setOnClickListener(new PasscodeKey8Listener(this));
        nineButton.setOnClickListener(new PasscodeKey9Listener(this));
        zeroButton.setOnClickListener(new PasscodeKey0Listener(this));
        doneButton.setOnClickListener(new PasscodeSubmitListener(this));
        clearButton.setOnClickListener(new ClearPasscodeListener(this));
        forgetPasswordText.setText("");
    }

    /**
     * Formats the current instant in GMT as "yyyy-MM-dd HH-mm-ss", which is 19 characters with a
     * space and no colons, as external storage refuses colons in names. The result becomes part of
     * the picture's file name.
     */
    public static String getTimestamp() {
        Date currentLocalTime = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(currentLocalTime);
    }

    /**
     * The JPEG rotation is the camera's mounting angle minus the display rotation, kept in 0 to
     * 359 by adding 360. For example, orientation 270 with a ROTATION_90 display gives (270 - 90 +
     * 360) % 360 = 180, and orientation 0 with ROTATION_270 gives 90. The on-screen preview is
     * always turned 90 degrees whatever the rotation, and the preview restarts on every surface
     * change.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result = (info.orientation - degrees + 360) % 360;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(result);
        camera.setParameters(parameters);

        camera.setDisplayOrientation(90);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
            // If attaching the holder fails, the exception is only printed, and no preview appears
            // on the surface.
            camera.setPreviewDisplay(preview.getHolder());

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("PREVIEW", "surfaceDestroyed");
    }

    public void onSnapClick(View v) {
        // This activity is passed as the shutter callback and the JPEG callback, while the raw and
        // postview callbacks are null, so onShutter runs first and onPictureTaken then receives
        // the JPEG bytes. The camera stops its preview after a capture, which is why
        // onPictureTaken restarts it.
        camera.takePicture(this, null, null, this);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        // The name is "Thief " plus the GMT timestamp, with ".jpg" added below. Two captures
        // within the same second get the same name, and the later one overwrites the earlier.
        String fileName = "Thief " + getTimestamp();

        try {

            File externalDirectory = new File(Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + getString(R.string.thief_directory));
            // mkdirs creates any missing parent folders, unlike the single-level mkdir used in
            // FakeMainActivity.
            if (!externalDirectory.exists())
                externalDirectory.mkdirs();

            savedPicturePath = externalDirectory.toString() + "/" + fileName + ".jpg";

            FileOutputStream fos = new FileOutputStream(savedPicturePath);
            try {
                fos.write(data);
            } finally {
                // The inner finally closes the stream even when write throws; that exception then
                // reaches the IOException handler.
                fos.close();
            }
        } catch (FileNotFoundException e) {

            e.printStackTrace();
            //file not saved
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            Log.d("Log", "onPictureTaken - wrote bytes: " + data.length);

        } catch (IOException ioe) {

            ioe.printStackTrace();
            Toast.makeText(this, ioe.toString(), Toast.LENGTH_SHORT).show();
            Log.d("Log", "onPictureTaken - wrote bytes: " + data.length);

        } finally {
            // This finally block runs after success and after either failure, so the result is
            // always RESULT_OK, and "Path" carries whatever savedPicturePath holds at that moment.
            Intent intent = getIntent();
            intent.putExtra("Path", savedPicturePath);
            setResult(RESULT_OK, intent);
            Toast.makeText(this, "Now you are " + "Capture!", Toast.LENGTH_SHORT).show();
        }
        camera.startPreview();
    }

    @Override
    public void onShutter() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // useFingerprint was read once in onCreate, so changing the preference takes effect only
        // when this screen is created again.
        if (useFingerprint) {
            FingerprintHelper.initialize(this);
            FingerprintHelper.authenticate(new FingerprintCallback() {
                @Override
                public void onAuthSucceeded(int cryptoObject) {
                    // A successful scan opens MainActivity and closes this screen. onAuthFailed
                    // does nothing, so a failed scan leaves the keypad in use.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }

                @Override
                public void onAuthFailed(AuthResult authResult, boolean isError, CharSequence reason, int retryDelayMillis, int vendorMessageId) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Frees the camera opened in onCreate so that other apps, or a new instance of this
        // screen, can open it again.
        camera.release();
        super.onDestroy();
    }
}
