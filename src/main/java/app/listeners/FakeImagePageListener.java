/*
 * Keeps a FakeImageViewActivity's currentIndex and page counter in step with its ViewPager. Only
 * page selection does anything; the two scroll callbacks are empty.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.sollevio.privatevault.ui.activity.FakeImageViewActivity;

public class FakeImagePageListener implements ViewPager.OnPageChangeListener {
    public final FakeImageViewActivity activity;

    public FakeImagePageListener(FakeImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        // The counter is 1-based: selecting position 2 with 5 files shows "3/5".
        activity.pageCounter.setText((activity.currentIndex + 1) + "/" + activity.imageFiles.length);
    }
}
