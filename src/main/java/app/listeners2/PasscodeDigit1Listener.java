/*
 * Passcode keypad button that appends the digit 1 to the activity's answer field.
 */
package app.listeners2;

import android.view.View;

import com.sollevio.privatevault.PasscodeActivity;

public class PasscodeDigit1Listener implements View.OnClickListener {
    public final PasscodeActivity activity;

    public PasscodeDigit1Listener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String current = activity.answerText.getText().toString();
        // Presses beyond passcodeLength are ignored: with a length of 4, "123" becomes "1231" and
        // a fifth press changes nothing.
        if(current.length() < activity.passcodeLength)
            activity.answerText.setText(current + "1");
    }

}
