/*
 * Handles the passcode screen's submit button in one of two modes, chosen by whether
 * activity.storedPasscode is set. With no stored pin it runs a two-step set-up: the first submit
 * keeps the entry in pendingPasscode, and a matching second submit writes it to the MY_PREFS
 * preferences under Passcode. With a stored pin it checks the entry against the real pin, then
 * against fakePasscode, and routes to MainActivity, SecurityQuestionActivity or FakeMainActivity.
 * All state lives on PasscodeActivity, which this listener reads and changes directly.
 */
package app.listeners2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.sollevio.privatevault.MainActivity;
import com.sollevio.privatevault.PasscodeActivity;
import com.sollevio.privatevault.SecurityQuestionActivity;
import com.sollevio.privatevault.ui.activity.FakeMainActivity;
import util.FingerprintHelper;

public class PinSubmitListener implements View.OnClickListener {

    public final PasscodeActivity activity;

    public PinSubmitListener(PasscodeActivity activity) {

        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {

        // Read once; every comparison below uses this snapshot of the field.
        String enteredPin = activity.answerText.getText().toString();

        if(activity.storedPasscode==null) {
            // A new pin is entered twice: first to pick it, then to confirm it
            if(activity.pendingPasscode==null){

                // The first entry is held only in memory. The early return keeps the screen open
                // for the confirmation step.
                activity.pendingPasscode = enteredPin;
                // Relabels the prompt so the next submit is taken as the confirmation.
                activity.passcodeText.setText("Confirm Pin Code");
                activity.answerText.setText("");
                return;

            }else if(!activity.pendingPasscode.equalsIgnoreCase(enteredPin)){

                // pendingPasscode is kept, so the next submit is again compared with the first
                // entry. The comparison above is case-insensitive.
                Toast.makeText(activity.getApplicationContext(), "Pin Code dose not match.", Toast.LENGTH_SHORT).show();
                activity.answerText.setText("");
                return;
            }else{

                Context context = activity.getApplicationContext();

                // Passcode change: the new pin is saved, the lock type is set to "number", and the
                // screen closes without opening another activity.
                if(activity.changingPasscode){

                    SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
                    editor.putString("Passcode", activity.pendingPasscode);
                    // apply writes asynchronously, and activity.storedPasscode is not updated by
                    // this branch.
                    editor.apply();
                    // finish only schedules the close, so the lock type update and Toast below
                    // still run.
                    activity.finish();
                    activity.settingsStore.setLockType("number");
                    Toast.makeText(activity, "PinLock Activated", Toast.LENGTH_SHORT).show();
                    // The return skips the shared finish at the end of onClick.
                    return;
                }else{

                    SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
                    editor.putString("Passcode", activity.pendingPasscode);
                    editor.apply();
                    // A null security answer means none is saved yet, so first-time set-up goes to
                    // the security question screen instead of MainActivity.
                    if(FingerprintHelper.getSecurityAnswer(activity.getApplicationContext())==null){
                        activity.startActivity(new Intent(activity.getApplicationContext(), SecurityQuestionActivity.class));
                        activity.finish();
                        return;
                    }

                    // No return here, so control falls through to the shared finish at the end.
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                }
            }
        } else {

            // An empty entry is ignored: the field is not cleared and no failed attempt is
            // counted.
            if(enteredPin.equalsIgnoreCase("")){
                return;
            }else if(enteredPin.equalsIgnoreCase(activity.storedPasscode)){

                // The correct pin still routes through SecurityQuestionActivity while no security
                // answer is saved.
                if(FingerprintHelper.getSecurityAnswer(activity.getApplicationContext())==null){

                    activity.startActivity(new Intent(activity.getApplicationContext(), SecurityQuestionActivity.class));
                    activity.finish();
                }else{
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    // No return follows, so the shared finish at the end of onClick runs as well.
                    activity.finish();

                }
            }else if(enteredPin.equalsIgnoreCase(activity.fakePasscode)&&activity.settingsStore.isFakePassword()) {
                // Reached only when the entry matches fakePasscode (false if fakePasscode is null)
                // and the fake-password setting is on. The real pin is tested first, so if both
                // pins are equal the real vault opens. Control then falls through to the final
                // finish.
                activity.startActivity(new Intent(activity.getApplicationContext(), FakeMainActivity.class));
            }else{

                activity.answerText.setText("");
                // Counts the failed attempt before the threshold check below.
                activity.attemptCount=activity.attemptCount+1;
                Toast.makeText(activity.getApplicationContext(), "You have enter wrong Pin Code", Toast.LENGTH_SHORT).show();


                // Every wrong pin triggers the snapshot
                if(activity.attemptCount==1){
                    // Trace: the count goes from 0 to 1, the test passes, and the count is reset
                    // to 0, so it never exceeds 1. Raising the threshold would also need this
                    // reset changed.
                    activity.attemptCount = 0;
                    // The submit button view is passed through to the activity's snapshot handler.
                    activity.onSnapClick(view);

                }
                // The early return keeps the screen open for another try.
                return;
            }
        }
        // Shared exit for first-time set-up ending in MainActivity, for the correct-pin branch
        // (which has already called finish) and for the decoy branch.
        activity.finish();
    }
}
