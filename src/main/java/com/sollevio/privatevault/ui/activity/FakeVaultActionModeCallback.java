/*
 * Binds the selection action mode to one FakeVaultActivity, adds no menu items of its own, and
 * reports back to the activity when the mode ends.
 */
package com.sollevio.privatevault.ui.activity;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

/**
 * The vault's selection mode: onCreateActionMode lets it start (the screen shows its own unhide,
 * share and delete buttons), and closing it ends the screen's selection.
 */
class FakeVaultActionModeCallback implements ActionMode.Callback
{
    public final FakeVaultActivity activity;

    public FakeVaultActionModeCallback(FakeVaultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu)
    {
        // Returning true lets the mode start even though nothing is added to the menu.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode)
    {
        // Runs however the mode closes, including the back button, so the activity's selection is
        // reset every time.
        activity.clearActionMode();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu)
    {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item)
    {
        // No item is handled here, since the menu stays empty.
        return false;
    }
}
