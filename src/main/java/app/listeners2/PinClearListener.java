/*
 * Click handler that empties the pin entry field on the passcode screen.
 */
package app.listeners2;

import android.view.View;

import com.sollevio.privatevault.PasscodeActivity;

public class PinClearListener implements View.OnClickListener {
    public final PasscodeActivity activity;

    public PinClearListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clears only the visible entry; pendingPasscode and attemptCount on the activity keep
        // their values.
        activity.answerText.setText("");
    }
}
