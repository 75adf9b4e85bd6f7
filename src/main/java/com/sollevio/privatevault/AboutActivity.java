/*
 * Fills the about screen on creation, taking the name from the app_name string and the version
 * from the package manager's entry for this app. The back icon simply finishes the activity.
 */
package com.sollevio.privatevault;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import common.BaseActivity;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView appName = findViewById(R.id.txt_about_name);
        TextView version = findViewById(R.id.txt_about_version);
        appName.setText(R.string.app_name);
        // If the lookup of this app's own package fails, the stack trace is printed and the
        // version text keeps its value from the layout.
        try {
            version.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
