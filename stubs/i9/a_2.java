package i9;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the audio picker library's picker: c() starts i9.AudioPickerActivity under request
 * code 9777, which lists the device's MediaStore audio; the caller hands the result to a(Intent),
 * which reports the chosen files to the callback j.
 * h: several files may be chosen; a(String) sets the folder the caller keeps picks in.
 */
public class a_2 {
    public static final int REQUEST_CODE = 9777;
    public j9.a_2 j;
    public boolean h;
    public String b;
    final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public void a(String location) {
        b = location;
    }

    public void c() {
        Intent intent = new Intent(activity, AudioPickerActivity.class);
        intent.putExtra(AudioPickerActivity.EXTRA_MULTIPLE, h);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void a(Intent data) {
        ArrayList<String> uris = data.getStringArrayListExtra(AudioPickerActivity.EXTRA_URIS);
        ArrayList<String> names = data.getStringArrayListExtra(AudioPickerActivity.EXTRA_NAMES);
        if (uris == null || names == null) {
            j.d("No audio file was chosen");
            return;
        }
        List<k9.a_2> files = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            files.add(new k9.a_2(uris.get(i), names.get(i)));
        }
        j.a(files);
    }
}
