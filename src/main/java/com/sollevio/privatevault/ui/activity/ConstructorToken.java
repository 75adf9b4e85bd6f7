package com.sollevio.privatevault.ui.activity;

import android.view.Menu;
import android.view.MenuItem;

import k.a_2;

/**
 * Every callback does nothing. onCreateActionMode returns false, so an action mode started with
 * this callback is not created.
 */
class ConstructorToken implements a_2.a_3
{
    @Override
    public boolean onCreateActionMode(a_2 mode, Menu menu)
    {
        return false;
    }

    @Override
    public void onDestroyActionMode(a_2 mode)
    {

    }

    @Override
    public boolean onPrepareActionMode(a_2 mode, Menu menu)
    {
        return false;
    }

    @Override
    public boolean onActionItemClicked(a_2 mode, MenuItem item)
    {
        return false;
    }
}
