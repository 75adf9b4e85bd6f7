/*
 * Runs the PIN lock screen. onCreate loads the stored real and fake passcodes, picks a background
 * from the theme setting, opens the front camera onto a preview surface, and gives each keypad
 * button, the forgot-passcode text and a text watcher its own listener object built with this
 * activity. When fingerprint unlock is enabled, a successful match opens MainActivity and finishes
 * this screen, both from onCreate and again from every onResume. When break alerts are on,
 * onSnapClick asks the camera for a picture; onPictureTaken saves the JPEG under the vault's thief
 * folder and puts its path into the activity result. A null stored passcode, whether none is saved
 * yet or ChangePasscode was passed as true, switches the screen to entering a new PIN.
 */
package com.sollevio.privatevault;

import app.listeners.VaultHomeActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import auth.AuthResult;
import auth.FingerprintCallback;

import app.dialogs.AlertDialogConfig;

import app.dialogs.DialogHeaderStyle;

import util.FingerprintHelper;

import app.listeners2.PasscodeDigit1Listener;
import app.listeners2.PasscodeDigit2Listener;
import app.listeners2.PasscodeDigit3Listener;
import app.listeners2.PasscodeDigit4Listener;
import app.listeners2.PasscodeDigit5Listener;
import app.listeners2.PasscodeDigit6Listener;
import app.listeners2.PasscodeDigit7ClickListener;
import app.listeners2.PasscodeDigit8ClickListener;
import app.listeners2.PasscodeDigit9ClickListener;
import app.listeners2.PasscodeDigit0ClickListener;
import app.listeners2.PinSubmitListener;
import app.listeners2.PinClearListener;
import app.listeners2.ForgotPasscodeListener;
import app.listeners2.PinTextWatcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.dialogs.ConfirmDialog;
import app.dialogs.DialogInfo;

/**
 * Implements the shutter, picture and surface callbacks itself, so one instance serves as the
 * takePicture callbacks and as the preview holder's callback.
 */
public class PasscodeActivity extends VaultHomeActivity implements Camera.PictureCallback, Camera.ShutterCallback,
        SurfaceHolder.Callback {

    public AppCompatTextView answerText;
    /**
     * Taken from the ChangePasscode extra; when true, onCreate clears storedPasscode and the back
     * button does not leave the screen.
     */
    public boolean changingPasscode = false;

    public AppCompatTextView forgotPasswordText;
    public LinearLayout calc0Button;

    public LinearLayout calc1Button;
    public LinearLayout calc2Button;
    public LinearLayout calc3Button;
    public LinearLayout calc4Button;
    public LinearLayout calc5Button;
    public LinearLayout calc6Button;
    public LinearLayout calc7Button;
    public LinearLayout calc8Button;
    public LinearLayout calc9Button;
    public LinearLayout calcClearButton;
    public LinearLayout calcDoneButton;

    public Camera camera;
    /**
     * Used both to open the camera and to read its CameraInfo in surfaceChanged, so the rotation
     * math always refers to the opened camera.
     */
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public AppCompatTextView passcodeText;
    /**
     * Read once in onCreate and not used again in this class.
     */
    public String fakePasscode;
    public SurfaceView previewSurface;
    public RelativeLayout mainLayout;

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // In change-passcode mode, back only calls AdHelper.showAd and stays here; otherwise it
        // launches the home screen as a new task without finishing this activity.
        if (changingPasscode) {
            AdHelper.showAd();
            return;
        }
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode);
        answerText = findViewById(R.id.txt_answer);
        passcodeText = findViewById(R.id.txt_passcode_text);

        forgotPasswordText = findViewById(R.id.txtForgetPassword);
        calc1Button = findViewById(R.id.btn_calc_1);
        calc2Button = findViewById(R.id.btn_calc_2);
        calc3Button = findViewById(R.id.btn_calc_3);
        calc4Button = findViewById(R.id.btn_calc_4);
        calc5Button = findViewById(R.id.btn_calc_5);
        calc6Button = findViewById(R.id.btn_calc_6);
        calc7Button = findViewById(R.id.btn_calc_7);
        calc8Button = findViewById(R.id.btn_calc_8);
        calc9Button = findViewById(R.id.btn_calc_9);
        calc0Button = findViewById(R.id.btn_calc_0);
        calcDoneButton = findViewById(R.id.btn_calc_done);
        calcClearButton = findViewById(R.id.btn_calc_clear);
        mainLayout= findViewById(R.id.main_ly);
        // Theme values "1" to "15" select app_bg1 to app_bg15, so "7" gives app_bg7; any other
        // value leaves the layout's own background.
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
        }  else if (settingsStore.getTheme().equalsIgnoreCase("15")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg15));
        }

        previewSurface = findViewById(R.id.preview);
        // The holder callbacks arrive after onCreate returns, and by then the camera opened below
        // is set.
        previewSurface.getHolder().addCallback(this);
        previewSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The camera is opened here and held for the activity's lifetime; onDestroy releases it.
        // The surface callbacks below depend on it being non-null.
        camera = Camera.open(cameraId);
        createVaultDirectory();
        fingerprintEnabled = settingsStore.isFingerprintEnabled();
        // A null result means no PIN has been saved; it replaces the field's "" default.
        storedPasscode = FingerprintHelper.getPasscode(PasscodeActivity.this);
        fakePasscode = FingerprintHelper.getFakePasscode(PasscodeActivity.this);
        answerText.setText("");

        // The hasExtra check keeps the false default when the extra is absent.
        if (getIntent().hasExtra("ChangePasscode")) {
            changingPasscode = getIntent().getBooleanExtra("ChangePasscode", false);
        }
        // A toast explains a missing sensor or no enrolled prints; authentication starts only when
        // both are present. A match skips the PIN entirely, and a failed match only shows a retry
        // toast.
        if (fingerprintEnabled) {
            FingerprintHelper.initialize(this);
            if (!FingerprintHelper.isHardwarePresent()) {
                Toast.makeText(this, "Your device doesn't support FingerPrint Lock!", Toast.LENGTH_SHORT).show();
            } else if (!FingerprintHelper.hasEnrolledFingerprints()) {
                Toast.makeText(this, "Please set FingerPrint Lock from Settings", Toast.LENGTH_SHORT).show();
            } else {
                FingerprintHelper.authenticate(new FingerprintCallback() {
                    @Override
                    public void onAuthSucceeded(int cryptoObject) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();

                    }

                    @Override
                    public void onAuthFailed(AuthResult authResult, boolean isError, CharSequence reason,
                                             int retryDelayMillis, int vendorMessageId) {
                        Toast.makeText(PasscodeActivity.this, "Please try again!", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        }
        // First run: the dialog is not cancelable, so the user must press OK, which only dismisses
        // it.
        if (storedPasscode == null) {
            passcodeText.setVisibility(View.VISIBLE);
            passcodeText.setText("Enter a new 4-digit PinCode");
            AlertDialogConfig.AlertDialogBuilder builder = new AlertDialogConfig.AlertDialogBuilder(this);
            builder.title = "Instruction";
            builder.setCancelable(false);
            builder.message = "Set a 4-digit PinCode, and press done button to continue. \n\n" + "Once set up, you can enter the PINCode and press done button to unlock private space.";
            builder.positiveText = "OK";
            builder.headerStyle = DialogHeaderStyle.HEADER_WITH_TITLE;
            builder.setHeaderColor(R.color.colorAccent);
            builder.positiveListener = new ConfirmDialog.DialogButtonListener() {
                @Override
                public void onClick(ConfirmDialog dialog, DialogInfo which) {
                    dialog.dismiss();
                }
            };
            builder.show();
        }

        // Runs after the first-run check, so change mode also leaves storedPasscode null, and only
        // the prompt text tells the two new-PIN cases apart.
        if (changingPasscode) {
            storedPasscode = null;
            passcodeText.setVisibility(View.VISIBLE);
            passcodeText.setText("Enter your 4-digit PinCode");
        } else {
            passcodeText.setVisibility(View.VISIBLE);

            passcodeText.setText("Enter Your PinCode");
        }
        // Added after answerText was cleared above, so that clearing does not reach the watcher.
        answerText.addTextChangedListener(new PinTextWatcher(this));
        // The done button starts disabled whenever storedPasscode is null, which covers both first
        // run and change mode.
        calcDoneButton.setEnabled(storedPasscode != null);

        // Each listener receives this activity instance.
        calc1Button.setOnClickListener(new PasscodeDigit1Listener(this));
        calc2Button.setOnClickListener(new PasscodeDigit2Listener(this));
        calc3Button.setOnClickListener(new PasscodeDigit3Listener(this));
        calc4Button.setOnClickListener(new PasscodeDigit4Listener(this));
        calc5Button.setOnClickListener(new PasscodeDigit5Listener(this));
        calc6Button.setOnClickListener(new PasscodeDigit6Listener(this));
        calc7Button.setOnClickListener(new PasscodeDigit7ClickListener(this));
        calc8Button.setOnClickListener(new PasscodeDigit8ClickListener(this));
        calc9Button.setOnClickListener(new PasscodeDigit9ClickListener(this));
        calc0Button.setOnClickListener(new PasscodeDigit0ClickListener(this));
        calcDoneButton.setOnClickListener(new PinSubmitListener(this));
        calcClearButton.setOnClickListener(new PinClearListener(this));
        forgotPasswordText.setOnClickListener(new ForgotPasscodeListener(this));
    }

    /**
     * Starts at 0 for each activity instance; nothing in this class changes it.
     */
    public int attemptCount = 0;
    /**
     * Set by onPictureTaken and returned as the "Path" extra; it stays null until a picture
     * arrives.
     */
    public String thiefPicturePath;

    /**
     * Returns the current time as "yyyy-MM-dd HH-mm-ss" in GMT, for example "2024-01-05 13-07-09";
     * external storage refuses colons in names. It has one-second resolution.
     */
    public static String getTimestamp() {

        // The current instant is formatted in GMT below, so file names carry GMT time rather than
        // local time.
        Date date = Calendar.getInstance().getTime();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");

        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));


        return formatter.format(date);

    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onPictureTaken(byte[] data, Camera camera) {
        // The outer finally sets the result even when saving fails; the inner catches report the
        // error with a toast and a log line.
        try {
            try {
                File thiefDir = new File(VaultHomeActivity.vaultDirectory + File.separator + getString(R.string.thief_directory));
                if (!thiefDir.exists()) {

                    // The mkdirs result is ignored; if it fails, opening the stream throws
                    // FileNotFoundException, which is caught below.
                    thiefDir.mkdirs();
                }

                // Gives, for example, ".../Thief 2024-01-05 13-07-09.jpg". It is assigned before
                // the stream opens, so the result carries this path even if writing fails. Two
                // pictures within the same second get the same name, and the later one overwrites
                // the earlier.
                thiefPicturePath = thiefDir.toString() + "/Thief " + getTimestamp() + ".jpg";
                FileOutputStream fos = new FileOutputStream(thiefPicturePath);
                try {
                    fos.write(data);
                } finally {
                    // Closing in finally releases the file even when write throws; that
                    // IOException then reaches the catch below.
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                Log.d("Log", "onPictureTaken - wrote bytes: " + data.length);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                Log.d("Log", "onPictureTaken - wrote bytes: " + data.length);
            }


        } finally {
            // Reuses the launching intent as the result intent; setResult does not finish the
            // activity.
            Intent intent = getIntent();
            intent.putExtra("Path", thiefPicturePath);
            setResult(Activity.RESULT_OK, intent);
        }
        // The camera stops its preview after taking a picture, so it is restarted here to allow
        // another capture.
        camera.startPreview();
    }


    public void onSnapClick(View v) {
        if (settingsStore.isBreakAlert()) {
            // Passes this activity as both the shutter and the JPEG callback, with null for raw
            // and postview, so onPictureTaken receives JPEG bytes.
            camera.takePicture(this, null, null, this);
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;


        // An unknown rotation value leaves degrees at 0.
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

        // Adding 360 keeps the value non-negative: a sensor orientation of 270 with rotation 90
        // gives (270 - 90 + 360) % 360 = 180, and orientation 90 with rotation 270 gives 180 as
        // well.
        int result = (info.orientation - degrees + 360) % 360;


        Camera.Parameters params = camera.getParameters();
        // Saved JPEGs take the rotation computed above; the preview always uses 0.
        params.setRotation(result);
        camera.setParameters(params);
        camera.setDisplayOrientation(0);


        // Runs on every surface change, after the new parameters are set.
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A failure here is only logged, so the preview can stay blank while the activity
            // keeps running.
            camera.setPreviewDisplay(previewSurface.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only logs; the camera stays open until onDestroy.
        Log.i("PREVIEW", "surfaceDestroyed");
    }

    @Override
    public void onShutter() {

    }

    /**
     * Set from settings in onCreate; onResume reads it, and onResume always runs after onCreate.
     */
    public boolean fingerprintEnabled = false;

    @Override
    public void onResume() {
        super.onResume();


        // Restarts authentication each time the activity comes to the foreground, without
        // repeating the hardware and enrollment checks from onCreate; a failed match does nothing
        // here.
        if (fingerprintEnabled) {
            FingerprintHelper.initialize(this);

            FingerprintHelper.authenticate(new FingerprintCallback() {
                @Override
                public void onAuthSucceeded(int cryptoObject) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();

                }

                @Override
                public void onAuthFailed(AuthResult authResult, boolean isError, CharSequence reason,
                                         int retryDelayMillis, int vendorMessageId) {


                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Releases the camera before super.onDestroy; after this, no callback may touch camera.
        camera.release();
        super.onDestroy();
    }

    /**
     * Replaced in onCreate with the helper's value; null means there is no PIN to check against.
     */
    public String storedPasscode = "";
    /**
     * Starts null; this class never assigns it.
     */
    public String pendingPasscode = null;

    /**
     * Four digits, matching the prompts shown in onCreate.
     */
    public Integer passcodeLength = 4;

}
