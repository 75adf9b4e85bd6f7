/*
 * Builds the whole dialog from plain views in code each time show() runs, with no theme or layout
 * resources; a button with no listener only dismisses, while a button with a listener leaves
 * dismissing to that listener.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the dialog library's builder: a Dialog with a coloured header (title or icon), a
 * message and positive/negative buttons that call their listener with the dialog and the button.
 */
public class AlertDialogConfig {

    public static class AlertDialogBuilder {
        public final Context context;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public DialogHeaderStyle headerStyle = DialogHeaderStyle.HEADER_WITH_TITLE;
        public ConfirmDialog.DialogButtonListener positiveListener;
        public ConfirmDialog.DialogButtonListener negativeListener;
        public Integer icon;
        public int headerColor;
        public boolean cancelable = true;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogBuilder setHeaderColor(int colorRes) {
            this.headerColor = colorRes;
            return this;
        }

        public ConfirmDialog show() {
            Dialog dialog = new Dialog(context);
            ConfirmDialog confirmDialog = new ConfirmDialog(dialog);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            // headerColor is a colour resource id; 0, its default, falls back to dark grey.
            int color = headerColor != 0 ? context.getResources().getColor(headerColor) : Color.DKGRAY;
            if (headerStyle == DialogHeaderStyle.HEADER_WITH_ICON && icon != null) {
                ImageView header = new ImageView(context);
                header.setImageResource(icon);
                header.setBackgroundColor(color);
                header.setPadding(pad, pad, pad, pad);
                root.addView(header);
            }
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(20);
            titleView.setPadding(pad, pad, pad, pad / 2);
            if (headerStyle == DialogHeaderStyle.HEADER_WITH_TITLE) {
                titleView.setBackgroundColor(color);
                titleView.setTextColor(Color.WHITE);
            } else {
                titleView.setTextColor(Color.BLACK);
            }
            root.addView(titleView);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setPadding(pad, pad, pad, pad);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            if (negativeText != null)
                buttons.addView(button(negativeText, confirmDialog, negativeListener, DialogInfo.NEGATIVE));
            if (positiveText != null)
                buttons.addView(button(positiveText, confirmDialog, positiveListener, DialogInfo.POSITIVE));
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.show();
            return confirmDialog;
        }

        private Button button(String text, final ConfirmDialog dialog, final ConfirmDialog.DialogButtonListener listener, final DialogInfo which) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onClick(dialog, which);
                    else
                        dialog.dismiss();
                }
            });
            return button;
        }
    }
}
