/*
 * Add-button handler for the vault screen: until the hint has been shown it opens the hint dialog,
 * and after that it starts the picker matching the activity's vaultType.
 */
package app.listeners2;

import android.view.View;

import com.sollevio.privatevault.VaultActivity;

public class VaultAddClickListener implements View.OnClickListener {
    private final VaultActivity activity;

    public VaultAddClickListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.appPreferences.isHintShown()) {
            activity.setHintDialog(v);
        } else {
            // vaultType is compared case-insensitively, so "Image" also selects the image picker;
            // a value matching none of the five types makes the click do nothing.
            if (activity.vaultType
                    .equalsIgnoreCase("image")) {
                activity.pickImages();
            } else if (activity.vaultType
                    .equalsIgnoreCase("video")) {
                activity.pickVideos();
            } else if (activity.vaultType
                    .equalsIgnoreCase("file")) {
                activity.pickFiles();
            } else if (activity.vaultType
                    .equalsIgnoreCase("audio")) {
                activity.pickAudio();
            } else if (activity.vaultType
                    .equalsIgnoreCase("contact")) {
                activity.pickContacts();
            }
        }
    }
}
