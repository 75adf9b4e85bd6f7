/*
 * Keypad handler that appends the digit 0 to the passcode field while it holds fewer characters
 * than the activity's passcodeLength, with one extra check on the current text. With
 * passcodeLength 4, "12" becomes "120", while "0" and "1200" stay as they are.
 */
package app.listeners2;

import android.view.View;

import com.sollevio.privatevault.PasscodeActivity;

public class PasscodeDigit0ClickListener implements View.OnClickListener {
    private final PasscodeActivity activity;

    public PasscodeDigit0ClickListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String current = activity.answerText
                .getText()
                .toString();
        // A lone "0" takes no further zero
        if ((current.length() < activity.passcodeLength) && !current.equalsIgnoreCase("0")) {
            activity.answerText
                    .setText(
                            (current + "0")
                    );
        }
    }


}
