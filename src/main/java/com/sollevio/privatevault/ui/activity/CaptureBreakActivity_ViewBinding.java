/*
 * Fills the capture screen's view fields from the inflated source. Each view is found by id and
 * checked against the expected type by ViewBindingUtils.findViewAsType. The field name string goes
 * along with each lookup. unbind does nothing.
 */
package com.sollevio.privatevault.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sollevio.privatevault.R;

import binding.ViewBindingUtils;

public class CaptureBreakActivity_ViewBinding implements Unbinder {
  @Override
  public void unbind() {}

  public CaptureBreakActivity_ViewBinding(CaptureBreakActivity target, View source) {
    target.mThiefImageList = ViewBindingUtils.findViewAsType(source, R.id.thief_recycler_view, "field 'mThiefImageList'", RecyclerView.class);
    target.mImgBack = ViewBindingUtils.findViewAsType(source, R.id.img_back, "field 'mImgBack'", AppCompatImageView.class);
    target.adContainer = ViewBindingUtils.findViewAsType(source, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
  }
}
