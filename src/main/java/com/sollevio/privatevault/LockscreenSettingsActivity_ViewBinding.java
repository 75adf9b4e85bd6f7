/*
 * Sets main_ly on the lock screen settings activity to the required RelativeLayout found in the
 * given view; the lookup fails, naming the field, if that view is missing or of another type.
 */
package com.sollevio.privatevault;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LockscreenSettingsActivity_ViewBinding implements Unbinder {
    public LockscreenSettingsActivity_ViewBinding(LockscreenSettingsActivity target, View source) {
        target.main_ly = Utils.findRequiredViewAsType(source, R.id.main_ly, "field 'main_ly'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
