package na;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the contact picker library's builder: a(requestCode) starts
 * na.ContactPickerActivity, which lists the device's contacts with phone numbers and returns the
 * chosen ones as na.b_2 under "extra_result_selection".
 * k theme, g/j display switches, h/i limits, f/c/d colours: kept as set; the stand-in's plain list
 * uses the platform look.
 */
public class c_2 {
    public int k;
    public boolean g;
    public boolean j;
    public int h;
    public int i;
    public int f;
    public int c;
    public int d;
    final Activity activity;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    public void a(int requestCode) {
        activity.startActivityForResult(new Intent(activity, ContactPickerActivity.class), requestCode);
    }
}
