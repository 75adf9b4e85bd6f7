/*
 * Binds LockScreenSelectActivity's views and click handlers for ButterKnife. ButterKnife.bind
 * finds this class by the activity's name and runs the constructor with the activity's view tree.
 * For each id, the constructor looks the view up and casts it into the matching public field.
 * Where the activity has a handler, it also attaches a click listener that forwards to it. The
 * description strings appear only in the exception thrown when a required view is missing or has
 * the wrong type, so the layout must contain every id used here.
 */
package com.sollevio.privatevault.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.privatevault.R;

public class LockScreenSelectActivity_ViewBinding implements Unbinder {
    /**
     * Every field is assigned before any click can be delivered, so a handler such as
     * enablePatternLock can rely on the other switch's field already being set.
     */
    public LockScreenSelectActivity_ViewBinding(final LockScreenSelectActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.switch_pattern_lock, "field 'mSwitchPatternLock' and method 'enablePatternLock'");
        target.mSwitchPatternLock = Utils.castView(view, R.id.switch_pattern_lock, "field 'mSwitchPatternLock'", SwitchCompat.class);
        // DebouncingOnClickListener drops clicks that arrive before the current one has been
        // handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.enablePatternLock(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_passcode_lock, "field 'mSwitchPassCodeLock' and method 'enablePasscodeLock'");
        target.mSwitchPassCodeLock = Utils.castView(view, R.id.switch_passcode_lock, "field 'mSwitchPassCodeLock'", SwitchCompat.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.enablePasscodeLock(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_fingerprint, "field 'mSwitchFingerPrint' and method 'enableFingerPrintLock'");
        target.mSwitchFingerPrint = Utils.castView(view, R.id.switch_fingerprint, "field 'mSwitchFingerPrint'", SwitchCompat.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.enableFingerPrintLock(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_calc_password, "field 'mLayoutChangeCalcPassword' and method 'changeCalcPassword'");
        target.mLayoutChangeCalcPassword = Utils.castView(view, R.id.rl_change_calc_password, "field 'mLayoutChangeCalcPassword'", RelativeLayout.class);
        // changeCalcPassword takes no View, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changeCalcPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_pattern_pass, "field 'mLayoutChangePatternPassword' and method 'changePattern'");
        target.mLayoutChangePatternPassword = Utils.castView(view, R.id.rl_change_pattern_pass, "field 'mLayoutChangePatternPassword'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changePattern(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_passcode, "field 'mLayoutChangePassword' and method 'changePasscode'");
        target.mLayoutChangePassword = Utils.castView(view, R.id.rl_change_passcode, "field 'mLayoutChangePassword'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changePasscode(clickedView);
            }
        });
        // The banner container is only stored in its field; no listener is attached.
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
        // The back image and the calculator-passcode switch get click handlers but no field, so
        // the activity cannot reach them as views.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'finishActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.finishActivity(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_change_calc_pass, "method 'enableCalcPasscode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.enableCalcPasscode(clickedView);
            }
        });
    }

    /**
     * Nothing is cleared here; the fields and listeners set in the constructor stay in place.
     */
    @Override
    public void unbind() {
    }

}
