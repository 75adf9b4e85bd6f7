/*
 * Matches ForgetPasscodeActivity for ButterKnife but binds no views and releases nothing.
 */
package com.sollevio.privatevault;

import android.view.View;

import butterknife.Unbinder;

public class ForgetPasscodeActivity_ViewBinding implements Unbinder {

  public ForgetPasscodeActivity_ViewBinding(ForgetPasscodeActivity target, View source) {
  }

  public void unbind() {
  }
}
