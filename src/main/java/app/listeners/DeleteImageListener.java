/*
 * Deletes the image shown in a FakeImageViewActivity, then rereads its folder, rebuilds the pager
 * over the new file list and closes the activity.
 */
package app.listeners;

import android.view.View;

import com.sollevio.privatevault.R;
import com.sollevio.privatevault.ui.activity.FakeImageViewActivity;

import java.io.File;

import adapter.ImagePagerAdapter;

public class DeleteImageListener implements View.OnClickListener {
    public final FakeImageViewActivity activity;

    public DeleteImageListener(FakeImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imageFiles[activity.currentIndex].delete();
        // The folder path is rebuilt from the app files directory, the fake root directory string
        // resource and folderName, so the relisting reflects the deletion.
        activity.currentDirectory = new File(activity.getFilesDir().getAbsolutePath() + File.separator + activity.getString(R.string.fake_root_directory) + File.separator + activity.folderName);
        activity.imageFiles = activity.currentDirectory.listFiles();
        // With files left, the pager is refreshed at the same index. Either way, finish() then
        // closes the activity.
        if (activity.imageFiles.length > 0) {
            activity.pageCounter.setText((activity.currentIndex + 1) + "/" + activity.imageFiles.length);
            activity.viewPager.removeAllViews();
            activity.pagerAdapter = new ImagePagerAdapter(activity, activity.imageFiles);
            activity.viewPager.setAdapter(activity.pagerAdapter);
            activity.viewPager.setCurrentItem(activity.currentIndex);
        }
        activity.finish();
    }
}
