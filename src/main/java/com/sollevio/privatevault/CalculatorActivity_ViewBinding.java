/*
 * Fills the view fields of a CalculatorActivity from an inflated view tree. Each field is looked
 * up by its resource id under source and returned as the stated view class, together with a label
 * that names the target field. All lookups run in the constructor, so every field is set as soon
 * as the binding object exists. unbind then leaves those fields as they are.
 */
package com.sollevio.privatevault;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

public class CalculatorActivity_ViewBinding implements Unbinder {

  /**
   * The target's fields are assigned directly, so they must stay visible to this class. The source
   * view must contain every listed id. Digit fields btn0 to btn9 pair with button_0 to button_9 in
   * order. Keep each field matched to its id when keys are added, because a swapped id silently
   * makes a field point at another key.
   */
  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    target.btn0 = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_0, "field 'btn0'", AppCompatTextView.class);
    target.btn1 = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_1, "field 'btn1'", AppCompatTextView.class);
    target.btn2 = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_2, "field 'btn2'", AppCompatTextView.class);
    target.btn3 = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_3, "field 'btn3'", AppCompatTextView.class);
    target.btn4 = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_4, "field 'btn4'", AppCompatTextView.class);
    target.btn5 = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_5, "field 'btn5'", AppCompatTextView.class);
    target.btn6 = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_6, "field 'btn6'", AppCompatTextView.class);
    target.btn7 = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_7, "field 'btn7'", AppCompatTextView.class);
    target.btn8 = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_8, "field 'btn8'", AppCompatTextView.class);
    target.btn9 = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_9, "field 'btn9'", AppCompatTextView.class);
    target.btnPoint = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_dot, "field 'btnPoint'", AppCompatTextView.class);
    target.btnClear = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_clear, "field 'btnClear'", AppCompatTextView.class);
    target.btnDelete = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_delete, "field 'btnDelete'", AppCompatTextView.class);
    target.btnDivision = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_division, "field 'btnDivision'", AppCompatTextView.class);
    // The label repeats the field name exactly as it is spelled, btnMultiplcation. Renaming the
    // field means changing both the assignment and this label.
    target.btnMultiplcation = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_multiplication, "field 'btnMultiplcation'", AppCompatTextView.class);
    target.btnMinus = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_minus, "field 'btnMinus'", AppCompatTextView.class);
    target.btnPlus = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_plus, "field 'btnPlus'", AppCompatTextView.class);
    target.btnEqual = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_equal, "field 'btnEqual'", AppCompatTextView.class);
    target.btnPlusMinus = ViewBindingUtils.findRequiredViewAsType(source, R.id.button_plus_minus, "field 'btnPlusMinus'", AppCompatTextView.class);
    target.txtCalculation = ViewBindingUtils.findRequiredViewAsType(source, R.id.txt_calculation, "field 'txtCalculation'", AppCompatTextView.class);
    // Only imgCalcLock and main_ly use other view classes. Every field above is an
    // AppCompatTextView, whether it is a key or the display.
    target.imgCalcLock = ViewBindingUtils.findRequiredViewAsType(source, R.id.img_calc_lock, "field 'imgCalcLock'", AppCompatImageView.class);
    target.main_ly = ViewBindingUtils.findRequiredViewAsType(source, R.id.main_ly, "field 'main_ly'", RelativeLayout.class);
  }

  /**
   * Clears nothing, so the target keeps every view reference set in the constructor.
   */
  public void unbind() {
  }
}
