package com.sollevio.privatevault.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.sollevio.privatevault.R;

import l1.b_2;
import l1.c_2;

/**
 * Binds the SettingActivity fields and click handlers. The description strings name the fields and
 * methods they target and must stay in step with SettingActivity's member names.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Only the lockscreen row's view is kept in a field. The other looked-up views are locals.
   */
  public View lockscreenView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {

    // Each view is looked up twice: first untyped so a listener can be attached, then typed for
    // the field.
    lockscreenView = c_2.a(source, R.id.rl_lockscreen, "field 'mLayoutLockscreen' and method 'changePasswordType'");
    target.mLayoutLockscreen = c_2.a(lockscreenView, R.id.rl_lockscreen, "field 'mLayoutLockscreen'", RelativeLayout.class);
    lockscreenView.setOnClickListener(new b_2() {
      public void a(View v) {
        target.changePasswordType(v);
      }
    });

    // The break-alert switch toggles the stored flag. The break-alert row further down
    // (rl_break_alert) opens CaptureBreakActivity instead.
    View breakAlertView = c_2.a(source, R.id.switch_break_alert, "field 'mSwitchBreakAlert' and method 'breakInAlerts'");
        target.mSwitchBreakAlert = c_2.a(breakAlertView, R.id.switch_break_alert, "field 'mSwitchBreakAlert'", SwitchCompat.class);
        breakAlertView.setOnClickListener(new b_2() {
          @Override
          public void a(View v) {
            target.breakInAlerts(v);
          }
        });

        View fakePassView = c_2.a(source, R.id.switch_fake_password, "field 'mSwitchFakePassword' and method 'fakePassword'");
    target.mSwitchFakePassword = c_2.a(fakePassView, R.id.switch_fake_password, "field 'mSwitchFakePassword'", SwitchCompat.class);
        fakePassView.setOnClickListener(new b_2() {
      public void a(View v) {
        target.fakePassword(v);
      }
    });

    View openCalcView = c_2.a(source, R.id.switch_open_calc, "field 'mSwitchOpenCalc' and method 'openWithCalc'");
    target.mSwitchOpenCalc = c_2.a(openCalcView, R.id.switch_open_calc, "field 'mSwitchOpenCalc'", SwitchCompat.class);
        openCalcView.setOnClickListener(new b_2() {
          @Override
          public void a(View v) {
            target.openWithCalc(v);
          }
        });

        View unInstallView = c_2.a(source, R.id.switch_uninstall_protection, "field 'mSwitchUninstallProtection' and method 'uninstallProtection'");
    target.mSwitchUninstallProtection = c_2.a(unInstallView, R.id.switch_uninstall_protection, "field 'mSwitchUninstallProtection'", SwitchCompat.class);
        unInstallView.setOnClickListener(new b_2() {
      public void a(View v) {
        target.uninstallProtection(v);
      }
    });

    View fakePw = c_2.a(source, R.id.rl_fake_password, "field 'mFakePassword' and method 'changeFakePassword'");
    target.mFakePassword = c_2.a(fakePw, R.id.rl_fake_password, "field 'mFakePassword'", RelativeLayout.class);
        fakePw.setOnClickListener(new b_2() {
          public void a(View v) {
            target.changeFakePassword(v);
          }
        });

    // Back image, theme, break-alert row and security-question rows have only a handler and no
    // field.
    View backImgView = c_2.a(source, R.id.img_back, "method 'finishActivity'");
    backImgView.setOnClickListener(new b_2() {
          @Override
          public void a(View v) {
            target.finishActivity(v);
          }
        });

    View themeViw = c_2.a(source, R.id.rl_theme, "method 'changeTheme'");
    themeViw.setOnClickListener(new b_2() {
      public void a(View v) {
        target.changeTheme(v);
      }
    });
    View breakAlertView2 = c_2.a(source, R.id.rl_break_alert, "method 'showBreakAlert'");
    breakAlertView2.setOnClickListener(new b_2() {
      public void a(View v) {
        target.showBreakAlert(v);
      }
    });

    View secQuesView = c_2.a(source, R.id.rl_question, "method 'changeSecureQuestion'");
    secQuesView.setOnClickListener(new b_2() {
      public void a(View v) {
        target.changeSecureQuestion(v);
      }
    });
  }

}
