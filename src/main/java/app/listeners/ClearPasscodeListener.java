/*
 * Click handler that clears the passcode entry field of a FakePasscodeActivity, throwing away any
 * digits typed so far.
 */
package app.listeners;

import android.view.View;

import com.sollevio.privatevault.ui.activity.FakePasscodeActivity;

public class ClearPasscodeListener implements View.OnClickListener {
    public final FakePasscodeActivity activity;

    public ClearPasscodeListener(FakePasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.answerText.setText("");
    }
}
