/*
 * Empty ButterKnife binding for FakeMainActivity; the constructor binds no views, and unbind
 * releases nothing.
 */
package com.sollevio.privatevault.ui.activity;

import android.view.View;

import butterknife.Unbinder;

public class FakeMainActivity_ViewBinding implements Unbinder {

    public FakeMainActivity_ViewBinding(FakeMainActivity target, View source) {
    }

    @Override
    public void unbind() {
    }
}
