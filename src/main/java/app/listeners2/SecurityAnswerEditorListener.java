/*
 * Saves the security answer when the keyboard's Done action fires, then either goes on to the main
 * screen or just closes, depending on whether the question screen was opened from settings. The
 * checks, key and navigation match the save button listener.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sollevio.privatevault.MainActivity;
import com.sollevio.privatevault.SecurityQuestionActivity;

public class SecurityAnswerEditorListener implements TextView.OnEditorActionListener {
    public final SecurityQuestionActivity activity;

    public SecurityAnswerEditorListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Every other editor action returns false and is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // An empty answer puts an error on the field and returns false, so nothing is saved
            // and the screen stays open.
            if (activity.txtbx_security_question.getText().toString().equalsIgnoreCase("") || activity.txtbx_security_question.getText() == null) {
                activity.txtbx_security_question.setError("Please enter answer");
                return false;
            }
            Context context = activity.getApplicationContext();
            String answer = activity.txtbx_security_question.getText().toString();
            // Stored as typed under "SecurityAnswer" in the "MY_PREFS" file; apply writes to disk
            // asynchronously but updates the in-memory value at once.
            SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
            editor.putString("SecurityAnswer", answer);
            editor.apply();
            // Opened from settings, the screen just closes; otherwise the main screen is started
            // before finishing.
            if (!activity.fromSettings) {
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
            } else {
                activity.finish();
            }
            return true;
        }
        return false;
    }
}
