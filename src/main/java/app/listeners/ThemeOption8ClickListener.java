/*
 * On click, stores theme "8" in the settings store, shows a toast asking for a restart if the
 * theme does not change, and dismisses the dialog holding this option.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sollevio.privatevault.ui.activity.SettingActivity;

public class ThemeOption8ClickListener implements View.OnClickListener   {
    public final SettingActivity settingActivity;
    public final Dialog dialog;

    public ThemeOption8ClickListener(SettingActivity settingActivity, Dialog dialog) {
        this.settingActivity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The theme is saved as the string "8" before the toast is shown and the dialog closes.
        settingActivity.settingsStore.setTheme("8");
        VaultHomeActivity.showToast("Change Successfully Please Restart Application If Not Change!",settingActivity);
        dialog.dismiss();
    }
}
