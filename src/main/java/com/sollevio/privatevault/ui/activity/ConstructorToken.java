package com.sollevio.privatevault.ui.activity;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

/**
 * Every callback does nothing but onCreateActionMode, which lets the selection mode start; the
 * vault screen shows its own unhide, share and delete buttons.
 */
class ConstructorToken implements ActionMode.Callback
{
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu)
    {
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode)
    {

    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu)
    {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item)
    {
        return false;
    }
}
