/*
 * Plays a two-stage intro animation and then routes the user to the first real screen. The logo's
 * scale-up starts in onCreate, and its listener is handed the title animation to run the title's
 * fade and slide. Separately, a runnable is posted to the main-thread handler to fire after
 * SPLASH_DELAY. startNextScreen picks the destination from stored settings and the storage
 * permissions.
 */
package com.sollevio.privatevault;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.sollevio.privatevault.petternview.LStyleActivity;
import com.sollevio.privatevault.ui.activity.IntroActivity;

import app.listeners.VaultHomeActivity;
import app.listeners2.AppSettingsClickListener;
import app.listeners2.ExitAppClickListener;
import app.listeners2.SplashAnimatorListener;
import app.listeners2.SplashRunnable;

/**
 * The launcher. The logo animation is followed by the title's, then after SPLASH_DELAY the next
 * screen opens: the intro on first run, else the calculator or the stored lock screen.
 */
public class SplashScreenActivity extends VaultHomeActivity {
    /**
     * In milliseconds; longer than the 800 ms logo and 600 ms title animations combined (1400 ms),
     * so both can finish before the switch.
     */
    public static final long SPLASH_DELAY = 2500;

    public ImageView logoImage;
    public TextView titleText;
    public AnimatorSet logoAnimatorSet;
    public AnimatorSet titleAnimatorSet;
    public Handler handler = new Handler(Looper.getMainLooper());
    public SplashRunnable splashRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        logoImage = findViewById(R.id.img_splash_logo);
        titleText = findViewById(R.id.txt_splash_title);
        // Set transparent up front so the title does not show before its fade-in runs.
        titleText.setAlpha(0f);

        titleAnimatorSet = new AnimatorSet();
        titleAnimatorSet.playTogether(ObjectAnimator.ofFloat(titleText, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(titleText, "translationY", 80f, 0f));
        titleAnimatorSet.setDuration(600);

        logoAnimatorSet = new AnimatorSet();
        logoAnimatorSet.playTogether(ObjectAnimator.ofFloat(logoImage, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(logoImage, "scaleY", 0f, 1f));
        logoAnimatorSet.setDuration(800);
        logoAnimatorSet.addListener(new SplashAnimatorListener(this, titleAnimatorSet));
        logoAnimatorSet.start();

        splashRunnable = new SplashRunnable(this);
        handler.postDelayed(splashRunnable, SPLASH_DELAY);
    }

    @Override
    public void onDestroy() {
        // Removes the pending runnable so a splash closed early never launches the next screen
        // afterwards.
        handler.removeCallbacks(splashRunnable);
        super.onDestroy();
    }

    public void startNextScreen() {
        // Checks run in priority order: the intro flag, then both storage permissions, then the
        // calculator switch, then the lock type. A missing permission shows the dialog and returns
        // before finish, so the splash stays open behind it.
        if (!settingsStore.getIntroCompleted().equalsIgnoreCase("true")) {
            startActivity(new Intent(this, IntroActivity.class));
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
            return;
        } else if (settingsStore.getOpenCalc().equalsIgnoreCase("on")) {
            startActivity(new Intent(this, CalculatorActivity.class));
        } else if (settingsStore.getLockType().equals("pattern")) {
            startActivity(new Intent(this, LStyleActivity.class));
        } else {
            startActivity(new Intent(this, PasscodeActivity.class));
        }
        // Called right after startActivity so the custom enter and exit animations replace the
        // default transition.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        finish();
    }

    /**
     * Storage access was taken away after the intro: the user may open the app's settings or exit.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle("Permission required");
        builder.setMessage("Storage access is needed to keep your hidden files. Allow it in the app settings.");
        // Not cancelable, so the user must choose one of the two buttons to leave the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("Settings", new AppSettingsClickListener(this));
        builder.setNegativeButton("Exit", new ExitAppClickListener(this));
        builder.show();
    }
}
