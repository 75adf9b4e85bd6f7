/*
 * Keypad handler that appends the digit 9 to the passcode field, doing nothing once the text has
 * reached the activity's passcodeLength.
 */
package app.listeners2;

import android.view.View;

import com.sollevio.privatevault.PasscodeActivity;

public class PasscodeDigit9ClickListener implements View.OnClickListener {
    private final PasscodeActivity activity;

    public PasscodeDigit9ClickListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String current = activity.answerText
                .getText()
                .toString();
        // With passcodeLength 6, "12345" becomes "123459" and one more press changes nothing.
        if (current.length() < activity.passcodeLength) {
            activity.answerText
                    .setText(
                            (current + "9")
                    );
        }
    }
}
