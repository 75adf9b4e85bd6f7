/*
 * Watches outgoing calls for one fixed code and turns that call into an app launch, leaving every
 * other number alone. Each broadcast reads the shared settings through a new SettingsStore and
 * picks a screen in order of precedence: calculator, then pattern lock, then PIN lock.
 */
package com.sollevio.privatevault.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollevio.privatevault.CalculatorActivity;
import com.sollevio.privatevault.PasscodeActivity;
import com.sollevio.privatevault.petternview.LStyleActivity;

import data.SettingsStore;

/**
 * Opens the app when the user dials *#1212*#, the way back in once its icon is hidden. The call
 * itself is cancelled. As the splash may be hidden, this opens the screen the splash would reach:
 * the calculator when the app opens with it, else the stored lock screen.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {
    public static final String LAUNCH_CODE = "*#1212*#";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The result data holds the number as left by earlier receivers of the ordered broadcast,
        // and the original extra is read only when it is null.
        String number = getResultData();
        if (number == null) {
            number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
        }
        // Any other number returns here untouched, so normal calls go through.
        if (!LAUNCH_CODE.equals(number)) {
            return;
        }
        setResultData(null);
        SettingsStore settingsStore = new SettingsStore(context);
        Class<?> screen;
        // open_calc defaults to "on", so with nothing stored the calculator opens. It is compared
        // ignoring case, while the lock type must match "pattern" exactly.
        if (settingsStore.getOpenCalc().equalsIgnoreCase("on")) {
            screen = CalculatorActivity.class;
        } else if (settingsStore.getLockType().equals("pattern")) {
            screen = LStyleActivity.class;
        } else {
            screen = PasscodeActivity.class;
        }
        Intent launch = new Intent(context, screen);
        // A receiver's context is not an activity, so the new-task flag is needed to start one
        // from here.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }
}
