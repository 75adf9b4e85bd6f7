/*
 * Cancel button of AppExitActivity. It returns RESULT_CANCELED with an empty Intent, so the caller
 * finds no "result" extra, and then closes the activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sollevio.privatevault.ui.activity.AppExitActivity;

public class ExitCancelListener implements View.OnClickListener {
    public final AppExitActivity activity;

    public ExitCancelListener(AppExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED, new Intent());
        activity.finish();
    }
}
