package u4;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for the image picker library's builder. a(requestCode) starts u4.PickerActivity, which
 * lists the device's MediaStore images (or videos, for u4.e_2) and returns the chosen
 * x4.b_2 items under "selectedImages".
 * a: folder mode, b: folder title, c: camera label, d: screen title, e: limit, f: mode (1 single,
 * 2 multiple), g: items already chosen, h: camera shown (no camera in this stand-in).
 */
public class a_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public int f;
    public ArrayList<x4.b_2> g;
    public boolean h;
    final Activity activity;
    final boolean video;

    a_2(Activity activity, boolean video) {
        this.activity = activity;
        this.video = video;
    }

    public void a(int requestCode) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_VIDEO, video);
        intent.putExtra(PickerActivity.EXTRA_TITLE, d);
        intent.putExtra(PickerActivity.EXTRA_LIMIT, f == 1 ? 1 : e);
        if (g != null) {
            intent.putParcelableArrayListExtra(PickerActivity.EXTRA_RESULT, g);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** Builder for images. */
    public static class a_3 extends a_2 {
        public a_3(Activity activity) {
            super(activity, false);
        }
    }
}
