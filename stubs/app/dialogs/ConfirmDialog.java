package app.dialogs;

import android.app.Dialog;

/**
 * Stand-in for the dialog library's dialog: a shown Dialog whose buttons call a DialogButtonListener.
 */
public class ConfirmDialog {

    public interface DialogButtonListener {
        void onClick(ConfirmDialog dialog, DialogInfo which);
    }

    public final Dialog dialog;

    public ConfirmDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
