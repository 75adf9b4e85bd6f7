/*
 * Handles taps on items in the file grid. Outside selection mode, a tap on an image opens the
 * image viewer at that position. For other media types it shows a bottom sheet with unhide, share,
 * open and delete actions for the tapped file. Inside selection mode, a tap toggles that item's
 * selection. The tapped index is stored in the activity's selectionCount, and the sheet actions
 * later read it to pick the file from currentFiles.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cocosw.bottomsheet.BottomSheet;
import com.sollevio.privatevault.R;
import com.sollevio.privatevault.ui.activity.FakeImageViewActivity;
import com.sollevio.privatevault.ui.activity.FakeVaultActivity;

import java.io.File;

import adapters.FileGridAdapter;

public class FileItemClickListener implements AdapterView.OnItemClickListener   {
    public final FakeVaultActivity activity;

    public FileItemClickListener(FakeVaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
        // A null actionMode means no multi-select is in progress.
        if (activity.actionMode == null) {
            // Stored on the activity because the sheet callback runs after this method returns and
            // reads the index from there.
            activity.selectionCount = position;
            if ((activity.mediaType.equalsIgnoreCase("image"))) {
                Intent intent = new Intent(activity, FakeImageViewActivity.class);
                intent.putExtra("CurrentPosition", activity.selectionCount);
                activity.startActivity(intent);
            } else {
                BottomSheet.Builder builder = new BottomSheet.Builder(activity);
                builder.title("Option");
                builder.sheet(R.menu.action_menu);
                builder.listener(new DialogInterface.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is compared with menu item ids from action_menu. An id not listed
                        // here does nothing.
                        switch (which) {
                            case R.id.menu_unhide:
                                // Unhiding is handed to the activity's UnhideSingleFileTask,
                                // started with the file's absolute path.
                                activity.new UnhideSingleFileTask().execute(activity.currentFiles[activity.selectionCount].getAbsolutePath());
                                break;

                            case R.id.menu_share:
                                // Builds a content URI through the FileProvider registered under
                                // the package name plus .provider, so other apps get a URI instead
                                // of a raw file path.
                                Uri uri = FileProvider.getUriForFile(
                                        activity.getApplicationContext(),
                                        activity.getApplicationContext().getPackageName() + ".provider",
                                        activity.currentFiles[activity.selectionCount]);
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                // The MIME type is looked up from the content resolver for that
                                // URI.
                                intent.setType(activity.getContentResolver().getType(uri));
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // If no app accepts the intent, a toast is shown instead of the
                                // exception escaping.
                                try {
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(activity, "No application found to open this file.", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                break;

                            case R.id.menu_open:
                                uri = FileProvider.getUriForFile(
                                        activity.getApplicationContext(),
                                        activity.getApplicationContext().getPackageName() + ".provider",
                                        activity.currentFiles[activity.selectionCount]);
                                intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                // This flag lets the app that handles the view intent read the
                                // URI.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
                                try {
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(activity, "No application found to open this file.", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                break;

                            case R.id.menu_delete:
                                // Deletes the file, then rebuilds currentDir from the app's files
                                // directory, the fake root directory string and directoryName. It
                                // relists the files and sets a new adapter so the grid shows the
                                // change.
                                final File file = activity.currentFiles[activity.selectionCount];
                                file.delete();
                                activity.currentDir = new File(activity.getFilesDir().getAbsolutePath() + File.separator + activity.getString(R.string.fake_root_directory) + File.separator + activity.directoryName);
                                activity.currentFiles = activity.currentDir.listFiles();
                                activity.fileAdapter = new FileGridAdapter(activity, activity.currentFiles, activity.mediaType);
                                activity.gridView.setAdapter(activity.fileAdapter);
                                // The empty layout is shown only when the directory has no files
                                // left.
                                if (activity.currentFiles.length > 0) {
                                    activity.lout_no_files.setVisibility(View.GONE);
                                } else {
                                    activity.lout_no_files.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                });
                // The chosen action runs later in the listener, once the user picks a sheet item.
                builder.show();
            }
        } else {
            // During selection mode a tap toggles the item instead of opening it.
            activity.toggleSelection(position);
        }

    }
}
