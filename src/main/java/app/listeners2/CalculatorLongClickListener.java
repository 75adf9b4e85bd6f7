/*
 * Long-pressing the calculator leaves it: unless the activity is changing the passcode, it first
 * opens the unlock screen that matches the stored lock type, and it finishes the calculator in
 * either case.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.sollevio.privatevault.CalculatorActivity;
import com.sollevio.privatevault.PasscodeActivity;
import com.sollevio.privatevault.petternview.LStyleActivity;

public class CalculatorLongClickListener implements View.OnLongClickListener {
    public final CalculatorActivity activity;

    public CalculatorLongClickListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!activity.isChangePass) {
            Intent intent = null;
            // Only "pattern" chooses the pattern screen; "number" and any other value open the
            // passcode screen.
            if (activity.settingsStore.getLockType().equals("number"))
                intent = new Intent(activity, PasscodeActivity.class);
            else if (activity.settingsStore.getLockType().equals("pattern"))
                intent = new Intent(activity, LStyleActivity.class);
            else
                intent = new Intent(activity, PasscodeActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
