package com.sollevio.privatevault.ui.activity;

import app.listeners.VaultHomeActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.sollevio.privatevault.CalculatorActivity;
import com.sollevio.privatevault.R;

/**
 * Requests read and write external storage. Once both are granted, it marks the intro completed
 * and opens the calculator.
 */
public class PermissionActivity extends VaultHomeActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public CardView allowPermissionCard;

    public void requestStoragePermissions() {
        // Runtime permissions exist only on Android 6.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

            // 786 is the request code matched in onRequestPermissionsResult; the two values must
            // stay equal.
            ActivityCompat.requestPermissions(PermissionActivity.this, permissions, 786);
        } else {
            // Older versions grant both at install time, so the result is handled at once.
            onRequestPermissionsResult(786, new String[0], new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        allowPermissionCard = findViewById(R.id.card_view_allow_permission);
        allowPermissionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStoragePermissions();
            }
        });
    }

    /**
     * maintain the required permission for the app here.
     *
     * @param _code         . the code which was set for the app
     * @param _permissions  .the permission required
     * @param _grantResults .will have a value based on grant status
     */
    @Override
    public void onRequestPermissionsResult(int _code, String[] _permissions, int[] _grantResults) {

        switch (_code) {
            case 786: {
                // If request is cancelled, the result arrays are empty.
                if (_grantResults.length > 0
                        && _grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && _grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    settingsStore.setIntroCompleted("true");
                    startActivity(new Intent(getApplicationContext(), CalculatorActivity.class));
                    PermissionActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                    PermissionActivity.this.finish();
                }
            }
        }
    }

}
