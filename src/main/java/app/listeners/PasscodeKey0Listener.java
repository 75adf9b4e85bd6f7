/*
 * Digit 0 key of the FakePasscodeActivity keypad. It passes "0", the current entry and the entry
 * field to StringHelper.appendDigit.
 */
package app.listeners;

import android.view.View;

import com.sollevio.privatevault.ui.activity.FakePasscodeActivity;

import util.StringHelper;

public class PasscodeKey0Listener implements View.OnClickListener {
    public final FakePasscodeActivity activity;

    public PasscodeKey0Listener(FakePasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String current = activity.answerText.getText().toString();
        // Presses stop at passcodeLength. A press is also ignored when the field is exactly "0",
        // so "0" cannot become "00", but "10" can still become "100".
        if (current.length() < activity.passcodeLength && !current.equalsIgnoreCase("0")) {
            StringHelper.appendDigit("", current, "0", activity.answerText);
        }
    }
}
