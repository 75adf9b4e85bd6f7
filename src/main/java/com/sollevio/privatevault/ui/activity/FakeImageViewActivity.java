/*
 * Shows the decoy vault's hidden images, one per page, and lets the user act on the one showing.
 * onCreate lists the image folder once into imageFiles, gives that array to ImagePagerAdapter and
 * opens at the requested position. It also hands this activity to the listener objects behind the
 * share, delete and unhide buttons. ImageLoadTask copies an image back to external storage off the
 * main thread and then closes the viewer. progressDialog is the state the task's start and end
 * steps share.
 */
package com.sollevio.privatevault.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sollevio.privatevault.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import adapter.ImagePagerAdapter;
import app.listeners.DeleteImageListener;
import app.listeners.FakeImagePageListener;
import app.listeners.ShareImageListener;
import app.listeners.StartImageTaskListener;
import common.BaseActivity;

/**
 * Viewer of the decoy vault's images: pages through filesDir/<fake_root_directory>/<fake images>
 * from the "CurrentPosition" extra, with a "n/total" counter, share, delete and unhide.
 */
public class FakeImageViewActivity extends BaseActivity {
    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public TextView pageCounter;
    public String folderName;
    public File currentDirectory;
    public File[] imageFiles;
    public int currentIndex;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_image_view);
        viewPager = findViewById(R.id.view_pager);
        pageCounter = findViewById(R.id.txt_page_counter);

        folderName = getString(R.string.fake_image_directory);
        currentDirectory = new File(getFilesDir().getAbsolutePath() + File.separator + getString(R.string.fake_root_directory) + File.separator + folderName);
        // listFiles gives no guaranteed order and is read only once, so CurrentPosition must index
        // this same listing, and files added later do not appear.
        imageFiles = currentDirectory.listFiles();
        currentIndex = getIntent().getIntExtra("CurrentPosition", 0);

        pagerAdapter = new ImagePagerAdapter(this, imageFiles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new FakeImagePageListener(this));
        // The counter is 1-based: CurrentPosition 2 in a folder of 5 files shows "3/5".
        pageCounter.setText((currentIndex + 1) + "/" + imageFiles.length);

        findViewById(R.id.txt_share).setOnClickListener(new ShareImageListener(this));
        findViewById(R.id.txt_delete).setOnClickListener(new DeleteImageListener(this));
        findViewById(R.id.txt_unhide).setOnClickListener(new StartImageTaskListener(this));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Unhides one image: copies it to <external storage>/<fake_root_directory>/<folderName>/, deletes
     * the vault copy, asks the media scanner to index the new file and closes the viewer.
     */
    public class ImageLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the UI thread before the copy starts. setCancelable(false) keeps it up
            // until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(FakeImageViewActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Unhide Image");
            progressDialog.setMessage("Unhiding Image. Please wait...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // args[0] is the path of the image to unhide, and only the first argument is used.
            File source = new File(args[0]);
            File targetDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + getString(R.string.fake_root_directory) + File.separator + folderName);
            // Keeps the original file name. FileOutputStream truncates any file of that name
            // already in the target folder.
            File target = new File(targetDir, source.getName());
            try {
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                InputStream fis = new FileInputStream(source);
                FileOutputStream fos = new FileOutputStream(target);
                // Copies in 1024-byte chunks. read returns -1 at end of file, and only the len
                // bytes actually read are written.
                byte[] buf = new byte[1024];
                int len;
                while ((len = fis.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                fos.close();
                fis.close();
                // The vault copy is removed only after the whole copy is written and both streams
                // are closed. An exception before that point skips the delete and the scan, so the
                // image stays hidden.
                source.delete();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            } catch (Exception e) {
                // Errors are only logged. The task still returns null, and onPostExecute closes
                // the viewer either way.
                Log.e("tag", "" + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Finishing here returns the user to the previous screen after every unhide, so the
            // pager never shows a file that has been moved.
            progressDialog.dismiss();
            finish();
        }
    }
}
