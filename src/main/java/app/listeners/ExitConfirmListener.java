/*
 * Confirm button of AppExitActivity. It sends RESULT_OK back to the caller and closes the
 * activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sollevio.privatevault.ui.activity.AppExitActivity;

public class ExitConfirmListener implements View.OnClickListener {
    public final AppExitActivity activity;

    public ExitConfirmListener(AppExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent result = new Intent();
        // The "Yes" extra under "result" lets the caller tell a confirmed exit from a cancel,
        // which carries no extras.
        result.putExtra("result", "Yes");
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
