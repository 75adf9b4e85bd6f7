/*
 * Keypad handler that appends the digit 8 to the passcode field, doing nothing once the text has
 * reached the activity's passcodeLength.
 */
package app.listeners2;

import android.view.View;

import com.sollevio.privatevault.PasscodeActivity;

public class PasscodeDigit8ClickListener implements View.OnClickListener {
    private final PasscodeActivity activity;

    public PasscodeDigit8ClickListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String current = activity.answerText
                .getText()
                .toString();
        // With passcodeLength 4, "" becomes "8" and "5558" ignores another press.
        if (current.length() < activity.passcodeLength) {
            activity.answerText
                    .setText(
                            (current + "8")
                    );
        }
    }
}
