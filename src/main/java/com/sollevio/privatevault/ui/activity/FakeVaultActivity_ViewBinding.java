/*
 * ButterKnife binding for FakeVaultActivity. Its constructor looks up four views of the
 * empty-vault state by id in source and stores them in the target's fields, giving each lookup the
 * expected view class and a field description. unbind is empty, so the fields keep their views
 * afterwards.
 */
package com.sollevio.privatevault.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.sollevio.privatevault.R;

public class FakeVaultActivity_ViewBinding implements Unbinder {

    public FakeVaultActivity_ViewBinding(FakeVaultActivity target, View source) {
        target.lout_no_files = ViewBindingUtils.bindView(source, R.id.lout_no_files, "field 'lout_no_files'", RelativeLayout.class);
        target.imgNoFiles = ViewBindingUtils.bindView(source, R.id.ic_vault_no_files, "field 'imgNoFiles'", AppCompatImageView.class);
        target.txtNoFilesTitle = ViewBindingUtils.bindView(source, R.id.txt_vault_no_files_title, "field 'txtNoFilesTitle'", AppCompatTextView.class);
        target.txtNoFilesDesc = ViewBindingUtils.bindView(source, R.id.txt_vault_no_files_description, "field 'txtNoFilesDesc'", AppCompatTextView.class);
    }

    /**
     * Nothing is cleared here, so the target's four fields still point at their views after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
