/*
 * Shows the exit confirmation screen. onCreate inflates the layout and gives the yes and no
 * buttons listeners built around this activity. Pressing back runs AdHelper.onExit and then closes
 * the screen.
 */
package com.sollevio.privatevault.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;

import com.sollevio.privatevault.AdHelper;
import com.sollevio.privatevault.R;

import common.BaseActivity;
import app.listeners.ExitCancelListener;
import app.listeners.ExitConfirmListener;

public class AppExitActivity extends BaseActivity {

    public AppCompatButton btnNo;
    public AppCompatButton btnYes;

    @Override
    public void onBackPressed() {
        AdHelper.onExit();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_exit);
        ButterKnife.bind(this);
        // The matching binding class sets no fields, so both buttons are looked up here. Each id
        // must exist in the layout, or the listener calls below fail on null.
        btnYes =findViewById(R.id.btn_yes);
        btnNo =findViewById(R.id.btn_no);
        btnYes.setOnClickListener(new ExitConfirmListener(this));
        btnNo.setOnClickListener(new ExitCancelListener(this));
    }
}
