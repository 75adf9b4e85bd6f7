/*
 * Runs a new ImageLoadTask on the absolute path of the image at currentIndex.
 */
package app.listeners;

import android.view.View;

import com.sollevio.privatevault.ui.activity.FakeImageViewActivity;

public class StartImageTaskListener implements View.OnClickListener {
    public final FakeImageViewActivity activity;

    public StartImageTaskListener(FakeImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The qualified activity.new form is needed because ImageLoadTask is an inner class bound
        // to that activity.
        activity.new ImageLoadTask().execute(activity.imageFiles[activity.currentIndex].getAbsolutePath());
    }
}
