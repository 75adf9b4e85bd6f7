/*
 * Builds one ImageView page per file when the ViewPager asks for it, and removes that page when
 * the pager lets it go. The page view itself is the pager's key object, which is why
 * isViewFromObject compares by identity.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

/**
 * Pages of the image viewers: one full-screen image per vault file.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final File[] files;

    public ImagePagerAdapter(Context context, File[] files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Decoded at most about 2048 px on its longer side, so large photos fit in memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the image's width and height into options, so the sample
        // size can be chosen before any pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(files[position].getAbsolutePath(), options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits: a 6000×4000 photo goes 6000, 3000,
        // then 1500 px, ending at inSampleSize 4.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        imageView.setImageBitmap(BitmapFactory.decodeFile(files[position].getAbsolutePath(), options));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
