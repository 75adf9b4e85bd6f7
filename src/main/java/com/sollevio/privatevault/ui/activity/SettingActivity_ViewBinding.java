/*
 * Wires SettingActivity to its layout. For each view id it finds the view under source, stores it
 * in the matching activity field if there is one, and sets a click listener that forwards to one
 * activity method. The fields are filled before onCreate reads any switch, because
 * ButterKnife.bind in onCreate runs this constructor. On switches the forwarded click arrives
 * after the toggle, so handlers see the new checked state.
 */
package com.sollevio.privatevault.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.privatevault.R;


public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept as a field, unlike the other views, which stay local to the constructor.
   */
  public View lockscreenView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {

    // findRequiredView throws, quoting the description string, if the id is missing, so every id
    // below has to exist in the activity's layout.
    lockscreenView = Utils.findRequiredView(source, R.id.rl_lockscreen, "field 'mLayoutLockscreen' and method 'changePasswordType'");
    target.mLayoutLockscreen = Utils.castView(lockscreenView, R.id.rl_lockscreen, "field 'mLayoutLockscreen'", RelativeLayout.class);
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not start the screen twice.
    lockscreenView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.changePasswordType(v);
      }
    });

    View breakAlertView = Utils.findRequiredView(source, R.id.switch_break_alert, "field 'mSwitchBreakAlert' and method 'breakInAlerts'");
        target.mSwitchBreakAlert = Utils.castView(breakAlertView, R.id.switch_break_alert, "field 'mSwitchBreakAlert'", SwitchCompat.class);
        breakAlertView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.breakInAlerts(v);
          }
        });

        // The switch and the row below call different methods: toggling the switch stores the
        // flag, while tapping the row opens FakePasscodeActivity.
        View fakePassView = Utils.findRequiredView(source, R.id.switch_fake_password, "field 'mSwitchFakePassword' and method 'fakePassword'");
    target.mSwitchFakePassword = Utils.castView(fakePassView, R.id.switch_fake_password, "field 'mSwitchFakePassword'", SwitchCompat.class);
        fakePassView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.fakePassword(v);
      }
    });

    View openCalcView = Utils.findRequiredView(source, R.id.switch_open_calc, "field 'mSwitchOpenCalc' and method 'openWithCalc'");
    target.mSwitchOpenCalc = Utils.castView(openCalcView, R.id.switch_open_calc, "field 'mSwitchOpenCalc'", SwitchCompat.class);
        openCalcView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.openWithCalc(v);
          }
        });

        View unInstallView = Utils.findRequiredView(source, R.id.switch_uninstall_protection, "field 'mSwitchUninstallProtection' and method 'uninstallProtection'");
    target.mSwitchUninstallProtection = Utils.castView(unInstallView, R.id.switch_uninstall_protection, "field 'mSwitchUninstallProtection'", SwitchCompat.class);
        unInstallView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.uninstallProtection(v);
      }
    });

    View fakePw = Utils.findRequiredView(source, R.id.rl_fake_password, "field 'mFakePassword' and method 'changeFakePassword'");
    target.mFakePassword = Utils.castView(fakePw, R.id.rl_fake_password, "field 'mFakePassword'", RelativeLayout.class);
        fakePw.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.changeFakePassword(v);
          }
        });

    // The back arrow gets only a click handler and is not stored in a field.
    View backImgView = Utils.findRequiredView(source, R.id.img_back, "method 'finishActivity'");
    backImgView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.finishActivity(v);
          }
        });

    View themeView = Utils.findRequiredView(source, R.id.rl_theme, "method 'changeTheme'");
    themeView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.changeTheme(v);
      }
    });
    // The break-alert row opens the capture screen, while the switch bound above only stores the
    // flag.
    View breakAlertRowView = Utils.findRequiredView(source, R.id.rl_break_alert, "method 'showBreakAlert'");
    breakAlertRowView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.showBreakAlert(v);
      }
    });

    View secQuesView = Utils.findRequiredView(source, R.id.rl_question, "method 'changeSecureQuestion'");
    secQuesView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.changeSecureQuestion(v);
      }
    });
  }

  /**
   * Clears nothing, so the fields and listeners set in the constructor stay on the target.
   */
  @Override
  public void unbind() {
  }

}
