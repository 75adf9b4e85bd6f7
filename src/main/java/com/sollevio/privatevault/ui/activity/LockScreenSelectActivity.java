/*
 * Settings screen for choosing the app lock. It has a passcode switch and a pattern switch that
 * may not both be on, a fingerprint switch, and rows that open the screens for changing the
 * calculator password, the pattern or the passcode. Views and click handlers are wired by
 * LockScreenSelectActivity_ViewBinding through ButterKnife.bind. onResume then reloads the
 * switches and the saved pattern from the inherited settingsStore each time the screen shows.
 * Leaving, by Back or by the back image, is refused while neither lock switch is checked.
 */
package com.sollevio.privatevault.ui.activity;

import app.listeners.VaultHomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.sollevio.privatevault.CalculatorActivity;
import com.sollevio.privatevault.PasscodeActivity;
import com.sollevio.privatevault.R;
import com.sollevio.privatevault.petternview.LStyleActivity;

import util.FingerprintHelper;

public class LockScreenSelectActivity extends VaultHomeActivity {
    public SwitchCompat mSwitchPatternLock;
    public SwitchCompat mSwitchPassCodeLock;
    public SwitchCompat mSwitchFingerPrint;
    public RelativeLayout mLayoutChangeCalcPassword;
    public RelativeLayout mLayoutChangePatternPassword;
    public RelativeLayout mLayoutChangePassword;
    public LinearLayout adContainer;

    /**
     * Saved pattern cached in onResume. An empty value means none has been set, which blocks
     * turning on the pattern lock.
     */
    public String pattern = "";


    public void finishActivity(View view) {
        // At least one of the two lock switches must be on; otherwise the screen stays open and
        // shows a toast.
        if (mSwitchPassCodeLock.isChecked() || mSwitchPatternLock.isChecked()) {
            finish();
        } else {
            Toast.makeText(this, "Please enable any one lock type.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (mSwitchPassCodeLock.isChecked() || mSwitchPatternLock.isChecked()) {
            finish();
        } else {
            Toast.makeText(this, "Please enable any one lock type.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lockscreen_select);
        // Fills the public view fields and attaches the click handlers. The fields are null until
        // this runs, and onResume depends on them.
        ButterKnife.bind(LockScreenSelectActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a pattern set in LStyleActivity is seen when the user comes
        // back here.
        pattern = settingsStore.getPattern().toString();
        // Only the values "number" and "pattern" change the switches; any other stored type leaves
        // them as they were.
        if (settingsStore.getLockType().equals("number")) {
            mSwitchPatternLock.setChecked(false);
            mSwitchPassCodeLock.setChecked(true);
        } else if (settingsStore.getLockType().equals("pattern")) {
            mSwitchPatternLock.setChecked(true);
            mSwitchPassCodeLock.setChecked(false);
        }
        if (settingsStore.isFingerprintEnabled()) {
            mSwitchFingerPrint.setChecked(true);
        } else {
            mSwitchFingerPrint.setChecked(false);
        }
        FingerprintHelper.initialize(this);
        if (FingerprintHelper.isHardwarePresent()) {
            mSwitchFingerPrint.setEnabled(true);
        } else {
            mSwitchFingerPrint.setEnabled(false);
        }
        // The switch stays usable whatever the hardware check said
        mSwitchFingerPrint.setEnabled(true);
    }

    public void changeCalcPassword() {
        Intent iNext = new Intent(LockScreenSelectActivity.this, CalculatorActivity.class);
        iNext.putExtra("is_change_pass", true);
        startActivity(iNext);
        // Unlike the other change actions, this one closes the settings screen behind the
        // calculator.
        finish();
    }

    public void enableCalcPasscode(View view) {

    }

    public void changePattern(View view) {
        Intent iNext = new Intent(LockScreenSelectActivity.this, LStyleActivity.class);
        iNext.putExtra("ChangePasscode", true);
        startActivity(iNext);
    }

    public void changePasscode(View view) {
        Intent iNext = new Intent(LockScreenSelectActivity.this, PasscodeActivity.class);
        iNext.putExtra("ChangePasscode", true);
        startActivity(iNext);
    }

    public void enablePasscodeLock(View view) {
        // The switch has already toggled by the time a click handler runs, so unchecking it here
        // undoes the user's tap. Otherwise the lock type is stored as "number", whether the tap
        // turned the switch on or off.
        if (mSwitchPatternLock.isChecked()) {
            showToast("First disable the pattern lock", LockScreenSelectActivity.this);
            mSwitchPassCodeLock.setChecked(false);
        } else {
            settingsStore.setLockType("number");
        }
    }

    public void enablePatternLock(View view) {
        // Turning the pattern lock on needs a saved pattern first and the passcode switch off;
        // failing either check reverts the switch.
        if (pattern.equalsIgnoreCase("")) {
            showToast("First set Pattern Lock", LockScreenSelectActivity.this);
            mSwitchPatternLock.setChecked(false);
        } else {
            if (mSwitchPassCodeLock.isChecked()) {
                showToast("First disable the password", LockScreenSelectActivity.this);
                mSwitchPatternLock.setChecked(false);
            } else {
                settingsStore.setLockType("pattern");
            }
        }
    }

    public void enableFingerPrintLock(View view) {
        // Stores the switch's new state directly under the "isFingerPrint" key. commit writes
        // synchronously before returning.
        settingsStore.preferences.edit().putBoolean("isFingerPrint", mSwitchFingerPrint.isChecked()).commit();
    }
}
