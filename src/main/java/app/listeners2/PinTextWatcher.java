/*
 * Text watcher on the pin field that gates the done button during pin set-up. The button is
 * enabled only while the entry length equals activity.passcodeLength. Once a pin is stored, the
 * watcher leaves the button untouched.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import com.sollevio.privatevault.PasscodeActivity;

public class PinTextWatcher implements TextWatcher {
    public final PasscodeActivity activity;

    public PinTextWatcher(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With a pin already stored, the button state is not managed here.
        if (activity.storedPasscode != null) return;

        // Enable the button only once the full pin length is entered
        boolean shouldEnable = s.length() == activity.passcodeLength;
        // With passcodeLength 4: three characters disable the button, four enable it, and a fifth
        // disables it again.
        activity.calcDoneButton.setEnabled(shouldEnable);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
