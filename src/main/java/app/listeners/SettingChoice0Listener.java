/*
 * Stores theme "0" in SettingActivity's settingsStore, shows a restart hint toast through
 * VaultHomeActivity.showToast and dismisses the chooser dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sollevio.privatevault.ui.activity.SettingActivity;

/**
 * Listener for choice 0 in SettingActivity.
 */
public class SettingChoice0Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;
    public final Dialog dialog;

    public SettingChoice0Listener(SettingActivity settingActivity, Dialog dialog) {
        this.settingActivity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        settingActivity.settingsStore.setTheme("0");
        // showToast is static, so no VaultHomeActivity instance is needed here.
        VaultHomeActivity.showToast("Change Successfully Please Restart Application If Not Change!", settingActivity);
        dialog.dismiss();
    }
}
