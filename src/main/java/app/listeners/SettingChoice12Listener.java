/*
 * Theme option 12 of SettingActivity's chooser dialog. It stores "12" in the activity's
 * settingsStore, shows the restart hint toast and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sollevio.privatevault.ui.activity.SettingActivity;

public class SettingChoice12Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;
    public final Dialog dialog;

    public SettingChoice12Listener(SettingActivity settingActivity, Dialog dialog) {
        this.settingActivity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The theme is passed as the string "12", the same string-key form every choice listener
        // uses.
        settingActivity.settingsStore.setTheme("12");
        VaultHomeActivity.showToast("Change Successfully Please Restart Application If Not Change!", settingActivity);
        dialog.dismiss();
    }
}
