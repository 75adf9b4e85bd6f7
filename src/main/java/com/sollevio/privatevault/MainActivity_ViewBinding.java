/*
 * Empty ButterKnife binder for MainActivity: construction and unbind both leave every view
 * untouched.
 */
package com.sollevio.privatevault;

import android.view.View;

import butterknife.Unbinder;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
    }

    @Override
    public void unbind() {
    }

}
