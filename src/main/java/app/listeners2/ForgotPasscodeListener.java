/*
 * Click handler on the passcode screen that opens ForgetPasscodeActivity and then closes the
 * passcode screen.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.sollevio.privatevault.ForgetPasscodeActivity;
import com.sollevio.privatevault.PasscodeActivity;

public class ForgotPasscodeListener implements View.OnClickListener {
    public final PasscodeActivity activity;

    public ForgotPasscodeListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The application context only resolves the target class; the launch goes through the
        // activity, and the finish that follows removes the passcode screen so Back does not lead
        // to it.
        activity.startActivity(new Intent(activity.getApplicationContext(), ForgetPasscodeActivity.class));
        activity.finish();
    }
}
