package app.listeners2;

import com.sollevio.privatevault.MainActivity;

/**
 * Ignores the info argument and only dismisses the dialog it is given.
 */
public class DismissDialogListener implements m1.g_2.j_2 {
    public DismissDialogListener(MainActivity activity) {
    }

    @Override
    public void a(m1.g_2 dialog, m1.b_2 info) {
        dialog.dismiss();
    }
}
