/*
 * Fills SecurityQuestionActivity's button, answer box and root layout from the source view,
 * looking up each by id with its expected type through ViewBindingUtils. unbind has no body, so
 * the target's fields keep their views after unbinding.
 */
package com.sollevio.privatevault;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

public class SecurityQuestionActivity_ViewBinding implements Unbinder {
    public SecurityQuestionActivity_ViewBinding(SecurityQuestionActivity target, View source) {
        target.btn_security_question = ViewBindingUtils.findRequiredViewAsType(source, R.id.btn_security_question, "field 'btn_security_question'", AppCompatButton.class);
        target.txtbx_security_question = ViewBindingUtils.findRequiredViewAsType(source, R.id.txtbx_security_question, "field 'txtbx_security_question'", AppCompatEditText.class);
        target.main_ly = ViewBindingUtils.findRequiredViewAsType(source, R.id.main_ly, "field 'main_ly'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
