/*
 * When the add control is clicked, opens the picker that matches the activity's current media
 * type.
 */
package app.listeners;

import android.view.View;

import com.sollevio.privatevault.ui.activity.FakeVaultActivity;

public class AddTypeClickListener implements View.OnClickListener   {
    public final FakeVaultActivity activity;

    public AddTypeClickListener(FakeVaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Matching ignores case. Image opens the folder picker, video uses the gallery picker, and
        // an unrecognised type does nothing.
        if (activity.mediaType.equalsIgnoreCase("image")) {
            activity.openFolderPicker();
        } else if (activity.mediaType.equalsIgnoreCase("video")) {
            activity.openGalleryPicker();
        } else if (activity.mediaType.equalsIgnoreCase("file")) {
            activity.openFilePicker();
        } else if (activity.mediaType.equalsIgnoreCase("audio")) {
            activity.openAudioPicker();
        }else if (activity.mediaType.equalsIgnoreCase("contact")) {
            activity.openContactPicker();
        }
    }
}
