package i3;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stand-in for the bottom-sheet library's sheet: a Material BottomSheetDialog showing the
 * builder's title (d) and the items of its menu resource; a tap dismisses the sheet and calls the
 * builder's listener (f) with the item id.
 */
public class e_2 extends BottomSheetDialog {
    public a_2 e;

    public e_2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        Context context = getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(e.d);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(padding, padding, padding, padding);
        layout.addView(title);
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new android.view.MenuInflater(context).inflate(e.menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (e.f != null) {
                        e.f.onClick(e_2.this, item.getItemId());
                    }
                }
            });
            layout.addView(row);
        }
        setContentView(layout);
        super.show();
    }

    /**
     * The sheet's builder: a context, b theme (0 for the default), d title, f item listener,
     * a(menuRes) the menu whose items the sheet lists.
     */
    public static class a_2 {
        public Context a;
        public int b;
        public CharSequence d;
        public DialogInterface.OnClickListener f;
        int menu;

        public a_2(Context context) {
            a = context;
        }

        public a_2 a(int menuRes) {
            menu = menuRes;
            return this;
        }
    }
}
