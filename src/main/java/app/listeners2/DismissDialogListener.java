/*
 * Confirm-dialog button handler whose whole action is to dismiss the dialog that invoked it,
 * leaving all other state as it was.
 */
package app.listeners2;

import com.sollevio.privatevault.MainActivity;

import app.dialogs.ConfirmDialog;
import app.dialogs.DialogInfo;

public class DismissDialogListener implements ConfirmDialog.DialogButtonListener {
    public DismissDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogInfo info) {
        dialog.dismiss();
    }
}
