/*
 * Shares the image shown in a FakeImageViewActivity. It wraps the file in a FileProvider content
 * URI and starts an ACTION_SEND intent carrying it as EXTRA_STREAM.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sollevio.privatevault.ui.activity.FakeImageViewActivity;

public class ShareImageListener implements View.OnClickListener {
    public final FakeImageViewActivity activity;

    public ShareImageListener(FakeImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The authority is the package name plus ".provider". It has to match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uriToImage = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", activity.imageFiles[activity.currentIndex]);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The MIME type is looked up from the content resolver for that URI rather than set by
        // hand.
        shareIntent.setType(activity.getContentResolver().getType(uriToImage));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
        try {
            activity.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No application found to open this file.", Toast.LENGTH_LONG).show();
        }
    }
}
