/*
 * Confirm-dialog button handler on the calculator screen that closes the dialog and then records a
 * flag in the activity's preferences.
 */
package app.listeners2;

import app.dialogs.ConfirmDialog;
import app.dialogs.DialogInfo;
import com.sollevio.privatevault.CalculatorActivity;

public class CalculatorLockMoveListener implements ConfirmDialog.DialogButtonListener {
    public final CalculatorActivity activity;

    public CalculatorLockMoveListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogInfo info) {
        dialog.dismiss();
        // commit writes synchronously, so the flag is stored before onClick returns; this handler
        // only ever sets it to true.
        activity.settingsStore.preferences.edit()
                .putBoolean("ic_calc_lock_move", true)
                .commit();
    }
}
