/*
 * Dismiss listener for a ShowcaseBuilder that ignores both its SettingActivity argument and the
 * dismiss event.
 */
package app.listeners;

import com.sollevio.privatevault.ui.activity.SettingActivity;

import spotlight.ShowcaseBuilder;

public class NoOpDialogCallback implements ShowcaseBuilder.DismissListener {

    public NoOpDialogCallback(SettingActivity settingActivity) {
    }

    @Override
    public void onDismiss() {
    }
}
