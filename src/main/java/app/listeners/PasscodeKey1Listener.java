/*
 * Digit 1 key of the FakePasscodeActivity keypad. It passes "1", the current entry and the field
 * to StringHelper.appendDigit.
 */
package app.listeners;

import android.view.View;

import com.sollevio.privatevault.ui.activity.FakePasscodeActivity;

import util.StringHelper;

public class PasscodeKey1Listener implements View.OnClickListener {
    public final FakePasscodeActivity activity;

    public PasscodeKey1Listener(FakePasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String current = activity.answerText.getText().toString();
        // Presses are dropped once the entry reaches passcodeLength, so with a length of 4 the
        // fifth press changes nothing.
        if (current.length() < activity.passcodeLength) {
            StringHelper.appendDigit("", current, "1", activity.answerText);
        }
    }
}
