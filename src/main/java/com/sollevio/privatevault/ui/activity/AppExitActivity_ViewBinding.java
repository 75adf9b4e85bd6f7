/*
 * Empty binder: the constructor assigns no views and unbind releases nothing.
 */
package com.sollevio.privatevault.ui.activity;

import android.view.View;

import butterknife.Unbinder;

public class AppExitActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {}

    public AppExitActivity_ViewBinding(AppExitActivity target, View source) {
    }
}
