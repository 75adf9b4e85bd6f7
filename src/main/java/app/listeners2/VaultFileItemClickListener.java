/*
 * Handles taps on the vault's file grid. Outside selection mode an image vault opens the image
 * viewer at the tapped index, while other vault types show a bottom sheet to open, delete, share
 * or unhide that file. The index is kept in the activity's currentPosition and the sheet handler
 * reads it back from there into the activity's files array, so that array must still match the
 * grid when an option is chosen.
 */
package app.listeners2;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cocosw.bottomsheet.BottomSheet;
import com.sollevio.privatevault.ImageViewActivity;
import com.sollevio.privatevault.R;
import com.sollevio.privatevault.VaultActivity;

import java.io.File;

import adapters.FileGridAdapter;

public class VaultFileItemClickListener implements AdapterView.OnItemClickListener {

    private final VaultActivity activity;

    public VaultFileItemClickListener(VaultActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            final int position, long id) {
        // Outside selection mode a tap opens the item; inside it toggles the selection
        if (activity.actionMode == null) {
            // Stored on the activity because the sheet handler runs later and reads the index from
            // this field, not from the position argument.
            activity.currentPosition = position;

            if (activity.vaultType.equalsIgnoreCase("image")) {
                Intent intent = new Intent(activity, ImageViewActivity.class);
                // Only the index goes to the viewer, under the "CurrentPosition" extra; no file
                // path is passed.
                intent.putExtra("CurrentPosition", activity.currentPosition);
                activity.startActivity(intent);
            } else {
                BottomSheet.Builder builder = new BottomSheet.Builder(activity);
                builder.title("Option");
                builder.sheet(R.menu.action_menu);
                builder.listener(new DialogInterface.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The id matched here is a menu item id from action_menu, from which the
                        // sheet was built.
                        switch (id) {
                            case R.id.menu_open:
                                    Context c = activity.getApplicationContext();
                                    // The authority is the package name plus ".provider"; it must
                                    // equal the authority of a FileProvider declared for the app,
                                    // or getUriForFile throws.
                                    String authority = activity.getApplicationContext().getPackageName() + ".provider";
                                    Uri photoURI = FileProvider.getUriForFile(c, authority, activity.files[activity.currentPosition]);
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    // The read grant lets the receiving app open the content Uri
                                    // without its own access to these private files.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // The MIME type comes from the content resolver for that Uri,
                                    // letting the system pick an app by file type.
                                    intent.setDataAndType(photoURI, activity.getContentResolver().getType(photoURI));
                                    try {
                                        activity.startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(activity, "No application found to open this file.",
                                                Toast.LENGTH_LONG).show();
                                    }
                                break;
                            case R.id.menu_delete:

                                // After deleting, the folder is listed again so the grid shows
                                // what is on disk instead of the old array.
                                activity.files[activity.currentPosition].delete();

                                // Rebuilt as filesDir, then the root_directory string, then
                                // folderName, the folder this vault lists.
                                activity.vaultDirectory = new File(
                                        activity.getFilesDir().getAbsolutePath()
                                                + File.separator
                                                + activity.getString(R.string.root_directory)
                                                + File.separator
                                                + activity.folderName);
                                activity.files = activity.vaultDirectory.listFiles();
                                activity.fileAdapter = new FileGridAdapter(
                                        activity, activity.files, activity.vaultType);
                                activity.fileGridView.setAdapter(activity.fileAdapter);

                                if (activity.files.length > 0) {
                                    activity.lout_no_files.setVisibility(View.GONE);
                                } else {
                                    activity.lout_no_files.setVisibility(View.VISIBLE);
                                }
                                break;
                            case R.id.menu_share:

                                    Context con = activity.getApplicationContext();
                                    String auth = activity.getApplicationContext().getPackageName() + ".provider";
                                    Uri urii = FileProvider.getUriForFile(con, auth, activity.files[activity.currentPosition]);
                                    Intent shareintent = new Intent();
                                    shareintent.setAction(Intent.ACTION_SEND);
                                    shareintent.setType(activity.getContentResolver().getType(urii));
                                    // The file's content Uri goes in EXTRA_STREAM, with its
                                    // resolved MIME type as the intent type.
                                    shareintent.putExtra(Intent.EXTRA_STREAM, urii);
                                    try {
                                        activity.startActivity(shareintent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(activity, "No application found to open this file.",
                                                Toast.LENGTH_LONG).show();
                                    }
                                break;
                            case R.id.menu_unhide:
                                // Unhiding goes to the activity's inner UnhideTask, created with
                                // null and run with the file's absolute path.
                                activity.new UnhideTask(null).execute(
                                        activity.files[activity.currentPosition].getAbsolutePath());
                                break;
                        }


                    }
                });
                builder.show();
            }

        } else {
            // In selection mode the raw grid position goes to toggleSelection, and currentPosition
            // is left unchanged.
            activity.toggleSelection(position);
        }
    }
}
