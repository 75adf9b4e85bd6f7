/*
 * Text watcher on the passcode field. During passcode setup it enables the done button only while
 * the entry is exactly passcodeLength characters long.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.sollevio.privatevault.ui.activity.FakePasscodeActivity;

public class PasscodeWatcher implements TextWatcher {
    public final FakePasscodeActivity activity;

    public PasscodeWatcher(FakePasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Once a passcode is saved, the button state is left unchanged on every edit.
        if (activity.savedPasscode != null) {
            return;
        }
        // With a length of 4, typing the fourth digit enables the button and deleting one disables
        // it again.
        if (s.length() == activity.passcodeLength) {
            activity.doneButton.setEnabled(true);
        } else {
            activity.doneButton.setEnabled(false);
        }
    }
}
