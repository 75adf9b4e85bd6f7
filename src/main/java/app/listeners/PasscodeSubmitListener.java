/*
 * Submit button of FakePasscodeActivity, working in one of two modes chosen by whether
 * savedPasscode is null. With none saved, the first submit holds the entry as pendingPasscode and
 * asks for confirmation. A matching second entry is written to the MY_PREFS preferences under
 * FakePassword. The activity then either finishes (when opened from settings) or moves on to
 * MainActivity or SecurityQuestionActivity. With a passcode saved, the entry is checked against
 * it, ignoring case, and wrong attempts are counted.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.sollevio.privatevault.MainActivity;
import com.sollevio.privatevault.SecurityQuestionActivity;
import com.sollevio.privatevault.ui.activity.FakePasscodeActivity;

import util.FingerprintHelper;

public class PasscodeSubmitListener implements View.OnClickListener {
    public final FakePasscodeActivity activity;

    public PasscodeSubmitListener(FakePasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String current = activity.answerText.getText().toString();
        if (activity.savedPasscode == null) {
            // First submit of a new passcode: keep it and clear the field so the same digits can
            // be typed again for confirmation.
            if (activity.pendingPasscode == null) {
                activity.pendingPasscode = current;
                activity.passcodeText.setText("Confirm Password");
                activity.answerText.setText("");
                return;
            }
            // On a mismatch pendingPasscode is kept, so the user only retries the confirmation,
            // not the first entry.
            if (!activity.pendingPasscode.equalsIgnoreCase(current)) {
                Toast.makeText(activity.getApplicationContext(), "Pin Code dose not match.", Toast.LENGTH_SHORT).show();
                activity.answerText.setText("");
                return;
            }
            Context applicationContext = activity.getApplicationContext();
            // Opened from settings: save, switch the lock type to "number", toast and return
            // without starting another screen.
            if (activity.fromSettings) {
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
                editor.putString("FakePassword", activity.pendingPasscode);
                editor.apply();
                activity.finish();
                activity.settingsStore.setLockType("number");
                Toast.makeText(activity, "Fake PinLock Activated", Toast.LENGTH_SHORT).show();
                return;
            }
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
            editor.putString("FakePassword", activity.pendingPasscode);
            editor.apply();
            // A stored security answer leads to MainActivity. Otherwise SecurityQuestionActivity
            // opens, and the final finish() after the branches still closes this activity.
            if (FingerprintHelper.getSecurityAnswer(activity.getApplicationContext()) != null) {
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
                return;
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(), SecurityQuestionActivity.class));
            }
        } else {
            // An empty entry returns at once and does not count as a wrong attempt.
            if (current.equalsIgnoreCase("")) {
                return;
            }
            if (!current.equalsIgnoreCase(activity.savedPasscode)) {
                activity.answerText.setText("");
                Toast.makeText(activity.getApplicationContext(), "You have enter wrong Pin Code", Toast.LENGTH_SHORT).show();
                activity.attemptCount++;
                // Every third wrong entry resets the counter to 0 and passes the clicked view to
                // onSnapClick. The count then starts over, so the sixth miss triggers it again.
                if (activity.attemptCount == 3) {
                    activity.attemptCount = 0;
                    activity.onSnapClick(v);
                }
                return;
            }
            // On a correct entry the same security-answer check picks the next screen.
            if (FingerprintHelper.getSecurityAnswer(activity.getApplicationContext()) != null) {
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(), SecurityQuestionActivity.class));
            }
            activity.finish();
        }
        activity.finish();
    }
}
