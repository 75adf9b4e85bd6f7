/*
 * Confirm-dialog button handler that only dismisses the dialog; the calculator activity passed to
 * the constructor is not kept.
 */
package app.listeners2;

import app.dialogs.ConfirmDialog;
import app.dialogs.DialogInfo;
import com.sollevio.privatevault.CalculatorActivity;

public class DialogDismissListener implements ConfirmDialog.DialogButtonListener {

    public DialogDismissListener(CalculatorActivity activity) {
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogInfo info) {
        dialog.dismiss();
    }
}
