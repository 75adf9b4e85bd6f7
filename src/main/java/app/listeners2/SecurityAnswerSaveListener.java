/*
 * Save button handler for the security question screen: stores a non-empty answer and then leaves
 * the screen, with the same checks, storage key and navigation as the Done-key listener.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.sollevio.privatevault.MainActivity;
import com.sollevio.privatevault.SecurityQuestionActivity;

public class SecurityAnswerSaveListener implements View.OnClickListener {
    public final SecurityQuestionActivity activity;

    public SecurityAnswerSaveListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An empty answer only sets an error on the field and saves nothing.
        if (activity.txtbx_security_question.getText().toString().equalsIgnoreCase("") || activity.txtbx_security_question.getText() == null) {
            activity.txtbx_security_question.setError("Please enter answer");
        } else {
            Context context = activity.getApplicationContext();
            String answer = activity.txtbx_security_question.getText().toString();
            SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
            // Overwrites any earlier answer stored under the same key.
            editor.putString("SecurityAnswer", answer);
            editor.apply();
            // Opened from settings, finishing returns there; otherwise the main screen is started
            // before this one finishes.
            if (activity.fromSettings) {
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
            }
        }
    }
}
