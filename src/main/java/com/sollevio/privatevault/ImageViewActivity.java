/*
 * Displays the image files of one vault folder in a swipeable pager and acts on the one on screen.
 * showImages is the single place that lists the folder again and rebuilds the pager. Delete and
 * unhide both call it afterwards, and it closes the screen once the folder is empty. currentIndex
 * is shared state: it is set from the launching intent, updated by swipes, clamped by showImages,
 * and read by share, delete and unhide to choose the file.
 */
package com.sollevio.privatevault;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileInputStream;

import adapter.ImagePagerAdapter;
import common.BaseActivity;

/**
 * Viewer of the vault's images: pages through filesDir/<root_directory>/<image folder> from the
 * "CurrentPosition" extra, with a "n/total" counter, share, delete and unhide of the current image.
 */
public class ImageViewActivity extends BaseActivity {
    public ViewPager viewPager;
    public TextView pageCounter;
    public File imageDirectory;
    public File[] imageFiles;
    public int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_image_view);
        viewPager = findViewById(R.id.view_pager);
        pageCounter = findViewById(R.id.txt_page_counter);
        imageDirectory = new File(getFilesDir().getAbsolutePath() + File.separator + getString(R.string.root_directory)
                + File.separator + getString(R.string.image_directory));
        // Defaults to the first image when the extra is absent; an index past the end is clamped
        // later in showImages.
        currentIndex = getIntent().getIntExtra("CurrentPosition", 0);
        showImages();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Kept in step with the pager so the buttons act on the image currently shown.
                currentIndex = position;
                // Positions are zero-based, so the third of five images reads "3/5".
                pageCounter.setText((currentIndex + 1) + "/" + imageFiles.length);
            }
        });

        findViewById(R.id.txt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file sits in private storage, so it is exposed through a FileProvider Uri
                // under the package name plus ".provider". The read-grant flag below passes that
                // access on to the receiving app.
                Uri uri = FileProvider.getUriForFile(ImageViewActivity.this, getPackageName() + ".provider", imageFiles[currentIndex]);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ImageViewActivity.this, "No application found to open this file.", Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showImages then lists the folder again, so the pager shows whatever is actually
                // left on disk.
                imageFiles[currentIndex].delete();
                showImages();
            }
        });
        findViewById(R.id.txt_unhide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File target = new File(Environment.getExternalStorageDirectory(), getString(R.string.root_directory)
                        + File.separator + getString(R.string.image_directory));
                // The restored file keeps its vault name inside the public folder of the same
                // image type.
                File out = new File(target, imageFiles[currentIndex].getName());
                try {
                    target.mkdirs();
                    VaultActivity.copy(new FileInputStream(imageFiles[currentIndex]), out);
                    // Reached only when the copy returns without throwing; if copying fails, the
                    // exception skips this delete and the image stays in the vault.
                    imageFiles[currentIndex].delete();
                    // Asks the media scanner to index the restored file so gallery apps can see
                    // it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(out)));
                    Toast.makeText(ImageViewActivity.this, "Image restored to " + target.getPath(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("tag", "" + e.getMessage());
                }
                showImages();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Lists the folder again and shows the current image; with none left the viewer closes. */
    public void showImages() {
        imageFiles = imageDirectory.listFiles();
        if (imageFiles == null || imageFiles.length == 0) {
            finish();
            return;
        }
        // Clamps the index after a removal: deleting the last of 5 images at index 4 leaves 4
        // files, so the index becomes 3.
        currentIndex = Math.min(currentIndex, imageFiles.length - 1);
        viewPager.setAdapter(new ImagePagerAdapter(this, imageFiles));
        viewPager.setCurrentItem(currentIndex);
        pageCounter.setText((currentIndex + 1) + "/" + imageFiles.length);
    }
}
