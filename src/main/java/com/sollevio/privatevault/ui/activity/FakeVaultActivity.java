/*
 * Shows one kind of hidden item (image, video, file, audio or contact), chosen by the "Type"
 * intent extra, and keeps it in a subfolder of the app's private files directory. The open*Picker
 * methods start pickers with fixed request codes, and onActivityResult sends each result to an
 * AsyncTask. Each task copies the chosen items into the private folder behind a progress dialog,
 * hands the source to FingerprintHelper.deleteUri, updates the media store, and then relists the
 * folder into a new FileGridAdapter. Unhide tasks copy files back out to external storage, while
 * long clicks drive a selection mode with unhide, share and delete buttons. All tasks share
 * taskProgressDialog, currentFiles, fileAdapter and the selection lists, and they depend on
 * onCreate having set directoryName. Picked contacts are saved to vaultDatabase and then removed
 * from the phone's contacts.
 */
package com.sollevio.privatevault.ui.activity;

import app.listeners.AddTypeClickListener;
import app.listeners.ContactItemClickListener;
import app.listeners.FileItemClickListener;
import app.listeners.VaultHomeActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.sollevio.privatevault.AdHelper;
import com.sollevio.privatevault.R;
import com.sollevio.privatevault.custom.CustomRegularTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import droidninja.filepicker.FilePickerActivity;

import util.FingerprintHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import adapters.ContactListAdapter;
import adapters.FileGridAdapter;

import models.ContactItem;

import data.SettingsStore;

import u4.e_2;

/**
 * The activity is the listener for j9.a_2, whose two callbacks appear below as the overrides
 * a(List) and d(String).
 */
public class FakeVaultActivity extends VaultHomeActivity implements j9.a_2
{
    /**
     * Name of the private subfolder under getFilesDir()/fake_root_directory. Every hide task
     * writes into it, and every refresh lists it. onCreate sets it from vaultType, and the Contact
     * type reuses the audio folder name.
     */
    public String directoryName;
    /**
     * Name of the folder under external storage that unhide tasks copy into. onCreate gives it the
     * same string as directoryName for every type.
     */
    public String externalDirectoryName;
    /**
     * Lower-case kind ("image", "video", "file", "audio" or "contact") that is passed to both
     * adapters. It decides between the contact list and the grid in onCreate and onResume, and it
     * chooses the MIME type used when sharing.
     */
    public String mediaType;
    /**
     * Rebuilt on every a(List) callback. The same list object is handed to HideUriListTask, so
     * that task's onPostExecute empties this field as well.
     */
    public ArrayList<String> chosenFilePaths;
    /**
     * Private folder of the current type. It is rebuilt from getFilesDir() each time the grid is
     * refreshed.
     */
    public File currentDir;
    public FloatingActionButton fabAdd;
    /**
     * Listing of currentDir that the grid shows. A grid position is an index into this array, so
     * selection keys, the share button and the delete button all rely on it matching the adapter's
     * listing.
     */
    public File[] currentFiles;
    public GridView gridView;
    public ListView contactList;
    /**
     * Non-null only while the selection mode is open. toggleSelection and clearActionMode use this
     * to decide whether to start or finish the mode.
     */
    public ActionMode actionMode;
    /**
     * Replaced by a new adapter on every refresh. Its selectedItems array maps selected grid
     * positions to true, and the bar buttons read it.
     */
    public FileGridAdapter fileAdapter;
    public FrameLayout mainLayout;
    public RelativeLayout toolBar;
    public ImageView backButton;
    /**
     * One dialog slot shared by all tasks. Each onPreExecute puts a new dialog here, and each
     * onPostExecute dismisses whatever dialog the field holds at that moment.
     */
    public ProgressDialog taskProgressDialog;
    /**
     * Recreated by applyBackgroundTheme. getTheme() supplies the background number.
     */
    public SettingsStore preferences;
    public CustomRegularTextView titleText;
    public ImageView visibilityButton;
    public ImageView shareButton;
    public ImageView deleteButton;
    /**
     * Kept after openAudioPicker so that the 9777 result in onActivityResult can be passed back to
     * the same instance.
     */
    @SuppressLint("ResourceType")
    public i9.a_2 audioPicker;
    @SuppressLint("ResourceType")
    public AppCompatImageView imgNoFiles;
    /**
     * Empty-state panel. showNoFilesMessage makes it visible, and every refresh that finds items
     * hides it again.
     */
    @SuppressLint("ResourceType")
    public RelativeLayout lout_no_files;
    @SuppressLint("ResourceType")
    public AppCompatTextView txtNoFilesDesc;
    @SuppressLint("ResourceType")
    public AppCompatTextView txtNoFilesTitle;
    /**
     * Holds the most recent contact result as a single inner list; each 2003 result replaces it.
     */
    public ArrayList<List<na.b_2>> contacts = new ArrayList<>();
    /**
     * Rows shown in the contact list. They are replaced from vaultDatabase.getContacts() in
     * onCreate and onResume, and rebuilt from a picker result in onActivityResult.
     */
    public List<ContactItem> items = new ArrayList<>();
    /**
     * Document paths from the file picker. They are handed back to the picker as the previous
     * selection and then passed to HideFilesTask, which clears the same list when it finishes.
     */
    public ArrayList<String> selectedDocs = new ArrayList<>();
    /**
     * Passed into both media pickers and replaced by their "selectedImages" result. Every
     * multi-item hide task clears it in onPostExecute so the next picker starts empty.
     */
    public ArrayList<x4.b_2> selectedMedia = new ArrayList<>();
    /**
     * Raw "Type" extra, "" when absent. onCreate compares it without regard to case, but the
     * switch in showNoFilesMessage needs the exact spellings "Image", "Video", "File", "Audio" or
     * "Contact".
     */
    public String vaultType = "";
    public int selectionCount = 0;

    /**
     * Sets up the picker built through u4.a_2.a_3 and launches it with 2000. That is the request
     * code that onActivityResult routes to HideSelectedItemsTask. The only differences from
     * openGalleryPicker are that h is set to true and c is set.
     */
    public void openFolderPicker()
    {
        u4.a_2 picker = new u4.a_2.a_3(this);
        picker.a = true;
        picker.b = "Folder";
        picker.d = "Tap to select";
        picker.f = 2;
        picker.e = 20;
        picker.h = true;
        picker.c = "Camera";
        // The current selectedMedia list goes in so the picker receives what was chosen before.
        picker.g = selectedMedia;
        picker.a(2000);
    }


    /**
     * The picker is stored in audioPicker before it is configured. That stored instance is the one
     * onActivityResult uses for request code 9777.
     */
    public void openAudioPicker()
    {
        i9.a_2 picker = new i9.a_2(this);
        this.audioPicker = picker;
        // j receives this activity, which implements j9.a_2 through a(List) and d(String).
        picker.j = this;
        picker.a(FingerprintHelper.getPickerLocation(this));
        picker.h = true;
        picker.c();
    }
    /**
     * Launches the contact picker with request code 2003. onActivityResult reads that result from
     * the "extra_result_selection" extra.
     */
    public void openContactPicker()
    {
        na.c_2 contactPicker = new na.c_2(this);
        contactPicker.k = R.style.MyCustomPickerTheme;
        contactPicker.g = false;
        contactPicker.j = true;
        contactPicker.h = -1;
        contactPicker.i = 0;
        // Both colour fields take the app's primary colour, resolved through ContextCompat so the
        // theme-aware lookup works on all API levels.
        contactPicker.f = ContextCompat.getColor(this, R.color.colorPrimary);
        contactPicker.c = ContextCompat.getColor(this, R.color.colorPrimary);
        contactPicker.d = -1;
        contactPicker.a(2003);
    }
    /**
     * Configures the shared pa.g_2.r instance and opens FilePickerActivity with request code 234.
     * The result becomes a HideFilesTask. The picker opens only below Android M or when storage
     * write permission is already granted. Otherwise the method shows a rationale toast and
     * returns without asking for the permission.
     */
    public void openFilePicker()
    {
        Bundle bundle = new Bundle();
        pa.g_2 pickerManager = pa.g_2.r;
        pickerManager.h();
        pickerManager.f = 5;
        // The previous document selection goes to the picker under the "SELECTED_PHOTOS" key.
        bundle.putStringArrayList("SELECTED_PHOTOS", selectedDocs);
        pa.g_2.r.p = R.style.LibAppTheme;
        bundle.putInt("EXTRA_PICKER_TYPE", 18);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            // The authority is built from this app's package name, so it follows the package when
            // the app is renamed or re-signed under another id.
            pa.g_2.r.i = getApplicationContext().getPackageName() + ".droidninja.filepicker.provider";
            Intent intent = new Intent(this, FilePickerActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 234);
        }
        else
            {
            Toast.makeText(this, getResources().getString(R.string.permission_filepicker_rationale), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same launch as openFolderPicker with request code 2000. The result goes through the same
     * HideSelectedItemsTask path, but h is false and c is not set.
     */
    public void openGalleryPicker()
    {
        e_2 picker = new e_2.a_2(this);
        picker.a = true;
        picker.b = "Folder";
        picker.d = "Tap to select";
        picker.f = 2;
        picker.h = false;
        picker.e = 20;
        picker.g = selectedMedia;
        picker.a(2000);
    }
    @Override
    public void a(List<k9.a_2> chosenFiles) {
        chosenFilePaths = new ArrayList<>();
        for (k9.a_2 chosenFile : chosenFiles) {
            k9.b_2 file = chosenFile;
            Log.e("onFilesChosen: ", file.d + "..");
            chosenFilePaths.add(file.c);
        }
        if (chosenFilePaths.size() > 0) {
            hideContentUris(chosenFiles, chosenFilePaths);

        }
    }
    @Override
    @SuppressLint("WrongConstant")
    public void d(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 234)
        {
            if (requestCode != 2003)
            {
                if (requestCode != 9777)
                {
                    if (requestCode != 2000)
                    {
                        if (requestCode == 2001)
                        {
                            // Single-document result. From KitKat on, the Uri is kept and copied
                            // through the content resolver. Older versions resolve it to a file
                            // path and copy the file directly.
                            if (resultCode == Activity.RESULT_OK && data != null)
                            {
                                Uri uri = data.getData();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                {
                                    // Grants this package read and write access and then takes a
                                    // persistable grant. The Uri stays usable for the background
                                    // copy and for the later FingerprintHelper.deleteUri call on
                                    // the same Uri.
                                    grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    ContentResolver contentResolver = getContentResolver();
                                    int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                                    contentResolver.takePersistableUriPermission(uri, takeFlags);
                                    new HideSingleUriTask().execute(uri);
                                } else {
                                    // getPathFromUri falls back to uri.getPath() when the
                                    // MediaStore query gives no row.
                                    String path = getPathFromUri(uri);
                                    new HideSingleFileTask().execute(path);
                                }

                            }
                            return;
                        }
                    }
                    else
                        {
                        if (resultCode == Activity.RESULT_OK && data != null)
                        {
                            // The task receives this same list object, so its onPostExecute clears
                            // the field through both filePaths and selectedMedia.
                            selectedMedia = data.getParcelableArrayListExtra("selectedImages");

                            new HideSelectedItemsTask(selectedMedia).execute();
                        }
                        return;
                    }
                }
                else
                    {
                    if (resultCode == Activity.RESULT_OK && data != null)
                    {
                        // Passes the result to the picker instance stored by openAudioPicker,
                        // since it was that instance that started the request.
                        audioPicker.a(data);

                    }
                    return;
                }
            }
            else
                {
                if (resultCode == Activity.RESULT_OK && data != null)
                {

                    // This local list hides the field of the same name. Only index 0 is logged
                    // here and used for the phone lookup further down, even when several contacts
                    // were picked.
                    ArrayList<na.b_2> contacts = data.getParcelableArrayListExtra("extra_result_selection");

                    Log.e("MyTag", contacts.get(0).c+".." +
                            contacts.get(0).b+".." +contacts.get(0).e+".." + contacts.get(0).d +".." +
                            contacts.get(0).f+".." + contacts.get(0).h);
                    // The field is rebuilt to hold only this result, so the outer loop below runs
                    // once. The inner loop maps b to contactId, e to phone (via toString) and c to
                    // name for each picked entry.
                    this.contacts = new ArrayList<>();
                    this.contacts.add(contacts);

                    List<List<na.b_2>> details = this.contacts;
                    items = new ArrayList<>();

                    for (int i = 0; i < details.size(); i++) {

                        List<na.b_2> picked = details.get(i);


                        for (int j = 0; j < picked.size(); j++) {
                            ContactItem contactItem = new ContactItem();

                            contactItem.contactId = picked.get(j).b;
                            contactItem.phone = picked.get(j).e.toString();
                            contactItem.name = picked.get(j).c;
                            items.add(contactItem);

                        }
                    }
                    // Inside this branch items is non-empty, so the else arm always runs and the
                    // empty-state panel is hidden. The list is saved to vaultDatabase, which
                    // onResume later reloads.
                    if (items.size() > 0) {
                        contactList.setVisibility(View.VISIBLE);
                        contactList.setAdapter(new ContactListAdapter(FakeVaultActivity.this, items, mediaType));

                        if ( items.size() <= 0) {
                            showNoFilesMessage();
                        } else
                            {

                            lout_no_files.setVisibility(View.GONE);

                        }
                        vaultDatabase.saveContacts(items);
                        Log.e("database", vaultDatabase.getContacts().toString());
                    }

                    // the picked contact is removed from the phone's contacts
                    String clickedContactNumber = contacts.get(0).e.toString();
                    String clickedContactName = contacts.get(0).c;
                    Log.e("phne",clickedContactNumber);
                    Log.e("name",clickedContactName);

                    // The number is URI-encoded so characters such as '+' or spaces stay within
                    // one path segment of the PhoneLookup filter URI. That URI matches phone
                    // contacts by number.
                    Uri phoneUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(clickedContactNumber));
                    Cursor cursor = getContentResolver().query(phoneUri,
                            null, null, null, null);
                    try {
                        // Steps through the matching rows until the display name equals the picked
                        // name, ignoring case. That row's LOOKUP_KEY builds a CONTENT_LOOKUP_URI,
                        // and deleting through it removes the whole aggregated contact from the
                        // phone.
                        if (cursor.moveToFirst()) {
                            while (!cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                                    .equalsIgnoreCase(clickedContactName)) {
                                cursor.moveToNext();
                            }
                            String phoneContactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                            Uri phoneContentUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, phoneContactID);
                            getContentResolver().delete(phoneContentUri, null, null);

                        }
                    } catch (Exception e) {
                        // Any failure in the lookup or delete is printed and swallowed. The vault
                        // copy saved above stays even if the phone entry was not removed.
                        System.out.println(e.getStackTrace());
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }


                }
                return;
            }
        }
        else
            {
            if (resultCode == Activity.RESULT_OK && data != null)
            {
                // Copies the returned "SELECTED_DOCS" paths into a new list. HideFilesTask clears
                // that list after copying, which empties selectedDocs as well.
                selectedDocs = new ArrayList<>();
                selectedDocs.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));

                Log.e("docpath",selectedDocs.toString()+".."+selectedDocs.size());
                new HideFilesTask(selectedDocs).execute();


            }
        }
    }


    @Override
    public void onBackPressed() {
        // finish() is called instead of the default back handling. The ad helper runs first, then
        // the activity closes.
        AdHelper.show();
        finish();
    }

    /**
     * Copies one content Uri into the private folder, hands the Uri to
     * FingerprintHelper.deleteUri, then refreshes the grid. Below KitKat, doInBackground does
     * nothing, but onPostExecute still relists the folder.
     */
    public   class HideSingleUriTask extends AsyncTask<Uri, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog goes into the shared taskProgressDialog field. If another task starts before
            // this one ends, the field points to the newer dialog, and onPostExecute dismisses
            // whichever dialog the field holds then.
            taskProgressDialog = new ProgressDialog(FakeVaultActivity.this);
            taskProgressDialog.setIndeterminate(false);
            taskProgressDialog.setMax(100);
            taskProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            taskProgressDialog.setCancelable(false);
            taskProgressDialog.setTitle("Hide File");
            taskProgressDialog.setMessage("Hiding " + "Please wait...");
            taskProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Each progress string is a whole percentage from doInBackground. Parsing it back
            // gives the bar's value on its 0 to 100 scale.
            taskProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected String doInBackground(Uri... params) {

            // If the Uri cannot be opened, the exception is printed and is stays null; the code
            // below still runs.
            Uri inUri = params[0];
            InputStream is = null;
            try {
                is = getContentResolver().openInputStream(inUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The copy goes to getFilesDir()/fake_root_directory/directoryName/, app-private
            // storage that other apps cannot list.
            String root = getApplicationContext().getFilesDir().getAbsolutePath();


            File myDir = new File(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                    directoryName + File.separator);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The query is used only for the first row's metadata, the SIZE column, which
                // drives the percentage.
                Cursor cursor = getContentResolver().query(inUri, null, null, null, null, null);
                if (cursor != null) {
                    try {
                        // No row means nothing to copy. The task returns null, and onPostExecute
                        // still dismisses the dialog and refreshes.
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            return null;
                        }
                        // The name comes from the last segment of FingerprintHelper.getPath, for
                        // example "/storage/emulated/0/Pictures/a.jpg" gives "a.jpg". A null path
                        // makes the task return below after the cursor is closed.
                        String fileName = FingerprintHelper.getPath(getApplicationContext(), inUri);
                        if (fileName != null) {
                            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                        }
                        // Size column can be null
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        String fileSizeFinal = "";
                        long fileSizeLong = 0;
                        // When SIZE is null, fileSizeLong stays 0, and the progress expression
                        // below then publishes 0 for every chunk.
                        if (!cursor.isNull(sizeIndex)) {
                            fileSizeFinal = cursor.getString(sizeIndex);
                            fileSizeLong = Long.parseLong(fileSizeFinal);
                        }

                        long fileSize = fileSizeLong;
                        // The cursor is closed before the copy loop, so it is not held open during
                        // a long read.
                        cursor.close();
                        if (fileName == null) {
                            return null;
                        }
                        if (!myDir.exists()) {
                            myDir.mkdirs();
                        }

                        try {

                            // FileOutputStream truncates an existing file, so hiding a second item
                            // with the same name replaces the earlier hidden copy.
                            FileOutputStream fos = new FileOutputStream(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                                    directoryName + File.separator + fileName);

                            byte[] buf = new byte[1024];
                            int len;
                            long total = 0;
                            while ((len = is.read(buf)) != -1) {
                                total += len;
                                // Percent of bytes copied so far, e.g. 3072 of 12288 bytes gives
                                // 25. With the 1024-byte buffer this is published once per chunk.
                                // With no size known it stays 0.
                                publishProgress("" + (fileSize > 0 ? (int) ((total * 100) / fileSize) : 0));
                                fos.write(buf, 0, len);

                            }
                            // Both streams are closed only after the whole copy. An exception
                            // before this point skips the deleteUri and scanner steps, so the
                            // source is kept.
                            fos.flush();
                            fos.close();
                            is.close();


                            // Here the original content Uri is passed. HideUriListTask passes a
                            // file Uri built from the resolved path instead.
                            FingerprintHelper.deleteUri(getApplicationContext(), inUri);
                            notifyMediaScanner(fileName);

                        } catch (FileNotFoundException e) {
                            Log.e("tag", "" + e.getMessage());
                        } catch (Exception e) {
                            Log.e("tag", "" + e.getMessage());
                        }
                    } catch (Throwable e) {
                        cursor.close();
                        throw e;
                    }
                }

            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            taskProgressDialog.dismiss();
            currentDir = new File(getFilesDir().getAbsolutePath() + File.separator +
                    getString(R.string.fake_root_directory) + File.separator + directoryName);
            currentFiles = currentDir.listFiles();
            fileAdapter = new FileGridAdapter(FakeVaultActivity.this, currentFiles, mediaType);

            gridView.setAdapter(fileAdapter);
            if (currentFiles.length <= 0) {
                showNoFilesMessage();
            } else {

                lout_no_files.setVisibility(View.GONE);
            }

        }

        public void notifyMediaScanner(String filePath) {
            // Asks the media scanner to look at the path, or drops its MediaStore row when the file is gone
            File file = new File(filePath);
            Intent intent;
            // Below KitKat, MEDIA_MOUNTED is broadcast for the whole external storage root instead
            // of scanning one path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            } else if (!file.exists()) {
                try {
                    // Only the MediaStore images table is touched, with the DATA column matched
                    // exactly against the path string.
                    getContentResolver().delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.ImageColumns.DATA + "=?",
                            new String[]{new File(filePath).getPath()});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filePath)));
            }

            sendBroadcast(intent);
        }
    }

    /**
     * Copies each content Uri string in filePaths into the private folder, one at a time. The
     * progress bar restarts at 0 for each item. The constructor stores only the path list.
     */
    public   class HideUriListTask extends AsyncTask<String, String, String> {
        private ArrayList<String> filePaths = new ArrayList<>();

        public HideUriListTask(ArrayList<String> filePaths, List<k9.a_2> chosenFiles) {
            this.filePaths = filePaths;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            taskProgressDialog = new ProgressDialog(FakeVaultActivity.this);
            taskProgressDialog.setIndeterminate(false);
            taskProgressDialog.setMax(100);
            taskProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            taskProgressDialog.setCancelable(false);
            taskProgressDialog.setTitle("Hide " +vaultType);
            taskProgressDialog.setMessage("Hiding " + vaultType+". Please wait...");
            taskProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            taskProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected String doInBackground(String... args) {


            // The count is taken once. The list is cleared only in onPostExecute, so it does not
            // change while the loop runs.
            int count = filePaths.size();
            Cursor cursor = null;

            for (int i = 0; i < count; i++) {

                try {
                    // Each entry is parsed as a Uri, so plain file paths in this list would need a
                    // scheme to be opened by the content resolver.
                    Uri inUri = Uri.parse(filePaths.get(i));
                    InputStream is = null;
                    try {
                        is = getContentResolver().openInputStream(inUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    String root = getApplicationContext().getFilesDir().getAbsolutePath();

                    File myDir = new File(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                            directoryName + File.separator);


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // One cursor variable is reused for every item and closed right after the
                        // name and size are read, or at once when it has no row.
                        cursor = getContentResolver().query(inUri, null, null, null, null, null);
                        // A row must exist before any name or size is read; an empty cursor is
                        // closed in the else branch.
                        if (cursor != null && cursor.moveToFirst()) {
                            String fileName = FingerprintHelper.getPath(getApplicationContext(), inUri);
                            if (fileName != null) {
                                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                            }
                            // Size column can be null
                            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                            String fileSizeFinal = "";
                            long fileSizeLong = 0;
                            if (!cursor.isNull(sizeIndex)) {
                                fileSizeFinal = cursor.getString(sizeIndex);
                                fileSizeLong = Long.parseLong(fileSizeFinal);
                            }

                            long fileSize = fileSizeLong;
                            cursor.close();

                            // A null name skips only this item; the loop moves on to the next Uri.
                            if (fileName != null) {
                                if (!myDir.exists()) {
                                    myDir.mkdirs();
                                }

                                try {
                                    // As in the single-Uri task, a name already present in the
                                    // folder is overwritten.
                                    FileOutputStream fos = new FileOutputStream(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                                            directoryName + File.separator + fileName);

                                    byte[] buf = new byte[1024];
                                    int len;
                                    long total = 0;
                                    while ((len = is.read(buf)) != -1) {
                                        total += len;
                                        // Per-item percentage, e.g. 512 of 2048 bytes gives 25, or 0
                                        // with no size known.
                                        publishProgress("" + (fileSize > 0 ? (int) ((total * 100) / fileSize) : 0));
                                        fos.write(buf, 0, len);

                                    }
                                    fos.flush();
                                    fos.close();
                                    is.close();


                                    // The source is passed as a file Uri built from
                                    // FingerprintHelper.getPath of the content Uri.
                                    FingerprintHelper.deleteUri(getApplicationContext(), Uri.fromFile(new File(FingerprintHelper.getPath
                                            (getApplicationContext(), inUri))));
                                    notifyMediaScanner(fileName);

                                } catch (FileNotFoundException e) {
                                    Log.e("tag", "" + e.getMessage());
                                } catch (Exception e) {
                                    Log.e("tag", "" + e.getMessage());
                                }

                            }
                        } else if (cursor != null) {
                            cursor.close();
                        }
                    }
                }  catch (Exception e) {
                    // An exception for one item is logged here and the loop continues with the
                    // next item.
                    Log.e("tag", e.getMessage());
                } catch (Throwable e) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw e;
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            taskProgressDialog.dismiss();
            // filePaths is the activity's chosenFilePaths list (passed through hideContentUris),
            // so clearing it here empties that field too.
            filePaths.clear();
            selectedMedia.clear();
            currentDir = new File(getFilesDir().getAbsolutePath() + File.separator +
                    getString(R.string.fake_root_directory) + File.separator + directoryName);
            currentFiles = currentDir.listFiles();
            fileAdapter = new FileGridAdapter(FakeVaultActivity.this, currentFiles, mediaType);

            gridView.setAdapter(fileAdapter);
            if (currentFiles.length <= 0) {
                showNoFilesMessage();
            } else {
                lout_no_files.setVisibility(View.GONE);
            }
        }

        public void notifyMediaScanner(String filePath) {
            // Asks the media scanner to look at the path, or drops its MediaStore row when the file is gone
            File file = new File(filePath);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            } else if (!file.exists()) {
                try {
                    getContentResolver().delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.ImageColumns.DATA + "=?",
                            new String[]{new File(filePath).getPath()});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filePath)));
            }

            sendBroadcast(intent);
        }
    }

    /**
     * Copies the media entries returned by the gallery or folder picker, reading field e of each
     * entry as an absolute file path. Each copy is followed by deleteUri and a media-store update
     * for the old path.
     */
    public class HideSelectedItemsTask extends AsyncTask<String, String, String> {


        private ArrayList<x4.b_2> filePaths = new ArrayList<>();


        public HideSelectedItemsTask(ArrayList<x4.b_2> filePaths) {
            this.filePaths = filePaths;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            taskProgressDialog = new ProgressDialog(FakeVaultActivity.this);
            taskProgressDialog.setIndeterminate(false);
            taskProgressDialog.setMax(100);
            taskProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            taskProgressDialog.setCancelable(false);
            taskProgressDialog.setTitle("Hide " +vaultType);
            taskProgressDialog.setMessage("Hiding " + vaultType+". Please wait...");
            taskProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            taskProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected String doInBackground(String... args) {


            int count = filePaths.size();

            for (int i = 0; i < count; i++) {

                String pathfile = filePaths.get(i).e;
                String root = getApplicationContext().getFilesDir().getAbsolutePath();

                File myDir = new File(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                        directoryName + File.separator);

                // file name, and its folder with the trailing slash
                String pathinput = pathfile.substring(pathfile.lastIndexOf("/") + 1);
                // For example "/sdcard/DCIM/a.jpg" gives pathinput "a.jpg" and pathtemp
                // "/sdcard/DCIM/"; joined again they rebuild the original path.
                String pathtemp = pathfile.substring(0, pathfile.lastIndexOf("/") + 1);

                try {

                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    // The size is read from the file system before copying. For example 2048 bytes
                    // copied of 8192 publishes "25".
                    long fileSize = new File(filePaths.get(i).e).length();
                    InputStream fis = new FileInputStream(pathtemp + pathinput);

                    FileOutputStream fos = new FileOutputStream(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                            directoryName + File.separator + pathinput);



                    byte[] buf = new byte[1024];
                    int len;
                    long total = 0;
                    while ((len = fis.read(buf)) != -1) {
                        total += len;
                        publishProgress("" + (int) ((total * 100) / fileSize));
                        fos.write(buf, 0, len);

                    }
                    fos.flush();
                    fos.close();
                    fis.close();

                    // The source is handed over only after both streams are closed, so a failed
                    // copy keeps it in place.
                    FingerprintHelper.deleteUri(getApplicationContext(), Uri.fromFile(new File(pathtemp + pathinput)));
                    // The original's full path, so the deleted file's MediaStore row is dropped.
                    notifyMediaScanner(pathtemp + pathinput);

                } catch (FileNotFoundException e) {
                    Log.e("tag", e.getMessage());
                } catch (Exception e) {
                    Log.e("tag", e.getMessage());
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Clears both its own list and selectedMedia, which are the same list object when
            // started from onActivityResult. The gallery picker then starts with no previous
            // selection.
            taskProgressDialog.dismiss();
            filePaths.clear();
            selectedMedia.clear();
            currentDir = new File(getFilesDir().getAbsolutePath() + File.separator +
                    getString(R.string.fake_root_directory) + File.separator + directoryName);
            currentFiles = currentDir.listFiles();
            fileAdapter = new FileGridAdapter(FakeVaultActivity.this, currentFiles, mediaType);

            gridView.setAdapter(fileAdapter);
            if (currentFiles.length <= 0) {
                showNoFilesMessage();
            } else {
                lout_no_files.setVisibility(View.GONE);
            }
        }


        public void notifyMediaScanner(String filePath) {
            // Asks the media scanner to look at the path, or drops its MediaStore row when the file is gone
            File file = new File(filePath);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            } else if (!file.exists()) {
                try {
                    getContentResolver().delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.ImageColumns.DATA + "=?",
                            new String[]{new File(filePath).getPath()});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filePath)));
            }

            sendBroadcast(intent);
        }
    }

    /**
     * Copies one file path (args[0]) into the private folder. onActivityResult starts it only for
     * request 2001 below KitKat, with the path from getPathFromUri.
     */
    public   class HideSingleFileTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            taskProgressDialog = new ProgressDialog(FakeVaultActivity.this);
            taskProgressDialog.setIndeterminate(false);
            taskProgressDialog.setMax(100);
            taskProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            taskProgressDialog.setCancelable(false);
            taskProgressDialog.setTitle("Hide " + vaultType);
            taskProgressDialog.setMessage("Hiding " + vaultType+". Please wait...");
            taskProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            taskProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected String doInBackground(String... args) {
            String fileName = args[0];
            String root = getApplicationContext().getFilesDir().getAbsolutePath();

            File myDir = new File(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                    directoryName + File.separator);

            String pathinput = fileName.substring(fileName.lastIndexOf("/") + 1);
            String pathtemp = fileName.substring(0, fileName.lastIndexOf("/") + 1);

            try {

                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                // args[0] and pathtemp + pathinput name the same file: the split only separates
                // the name used for the destination.
                long fileSize = new File(args[0]).length();
                InputStream fis = new FileInputStream(pathtemp + pathinput);

                FileOutputStream fos = new FileOutputStream(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                        directoryName + File.separator + pathinput);



                byte[] buf = new byte[1024];
                int len;
                long total = 0;
                while ((len = fis.read(buf)) != -1) {
                    total += len;
                    publishProgress("" + (int) ((total * 100) / fileSize));
                    fos.write(buf, 0, len);

                }
                fos.flush();
                fos.close();
                fis.close();

                // The original is handed to deleteUri as a file Uri, and the scanner update
                // follows for the same full path.
                FingerprintHelper.deleteUri(getApplicationContext(), Uri.fromFile(new File(pathtemp + pathinput)));
                notifyMediaScanner(pathtemp + pathinput);

            } catch (FileNotFoundException e) {
                Log.e("tag", e.getMessage());
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            taskProgressDialog.dismiss();
            currentDir = new File(getFilesDir().getAbsolutePath() + File.separator +
                    getString(R.string.fake_root_directory) + File.separator + directoryName);
            currentFiles = currentDir.listFiles();
            fileAdapter = new FileGridAdapter(FakeVaultActivity.this, currentFiles, mediaType);

            gridView.setAdapter(fileAdapter);
            if (currentFiles.length <= 0) {
                showNoFilesMessage();
            } else {

                lout_no_files.setVisibility(View.GONE);
            }

        }

        public void notifyMediaScanner(String filePath) {
            // Asks the media scanner to look at the path, or drops its MediaStore row when the file is gone
            File file = new File(filePath);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            } else if (!file.exists()) {
                try {
                    getContentResolver().delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.ImageColumns.DATA + "=?",
                            new String[]{new File(filePath).getPath()});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filePath)));
            }

            sendBroadcast(intent);
        }
    }

    /**
     * Copies the document paths from the file picker into the private folder. The list it holds is
     * the activity's selectedDocs.
     */
    public class HideFilesTask extends AsyncTask<String, String, String> {


        private ArrayList<String> filePaths = new ArrayList<>();


        public HideFilesTask(ArrayList<String> filePaths) {
            this.filePaths = filePaths;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            taskProgressDialog = new ProgressDialog(FakeVaultActivity.this);
            taskProgressDialog.setIndeterminate(false);
            taskProgressDialog.setMax(100);
            taskProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            taskProgressDialog.setCancelable(false);
            taskProgressDialog.setTitle("Hide " +vaultType);
            taskProgressDialog.setMessage("Hiding " + vaultType+". Please wait...");
            taskProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            taskProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected String doInBackground(String... args) {


            int count = filePaths.size();

            for (int i = 0; i < count; i++) {

                Log.e("inputpath_file",filePaths.get(i));
                String pathfile = filePaths.get(i);
                String root = getApplicationContext().getFilesDir().getAbsolutePath();

                File myDir = new File(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                        directoryName + File.separator);

                String pathinput = pathfile.substring(pathfile.lastIndexOf("/") + 1);
                String pathtemp = pathfile.substring(0, pathfile.lastIndexOf("/") + 1);

                try {

                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    // Size from File.length(), used for the per-file percentage: 512 bytes of 4096
                    // publishes "12" after integer division.
                    long fileSize = new File(filePaths.get(i)).length();
                    InputStream fis = new FileInputStream(pathtemp + pathinput);

                    FileOutputStream fos = new FileOutputStream(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                            directoryName + File.separator + pathinput);



                    byte[] buf = new byte[1024];
                    int len;
                    long total = 0;
                    while ((len = fis.read(buf)) != -1) {
                        total += len;
                        publishProgress("" + (int) ((total * 100) / fileSize));
                        fos.write(buf, 0, len);

                    }
                    fos.flush();
                    fos.close();
                    fis.close();

                    FingerprintHelper.deleteUri(getApplicationContext(), Uri.fromFile(new File(pathtemp + pathinput)));
                    // The full original path is passed, so once the file is gone its MediaStore
                    // images row is deleted instead of being rescanned.
                    notifyMediaScanner(pathtemp + pathinput);
                } catch (FileNotFoundException e) {
                    Log.e("tag", e.getMessage());
                } catch (Exception e) {
                    Log.e("tag", e.getMessage());
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            taskProgressDialog.dismiss();
            // Clearing this list empties selectedDocs too, since both refer to the same object.
            filePaths.clear();
            selectedMedia.clear();
            currentDir = new File(getFilesDir().getAbsolutePath() + File.separator +
                    getString(R.string.fake_root_directory) + File.separator + directoryName);
            currentFiles = currentDir.listFiles();
            fileAdapter = new FileGridAdapter(FakeVaultActivity.this, currentFiles, mediaType);

            gridView.setAdapter(fileAdapter);
            if (currentFiles.length <= 0) {
                showNoFilesMessage();
            } else {
                lout_no_files.setVisibility(View.GONE);
            }
        }



        public void notifyMediaScanner(String filePath) {
            // Asks the media scanner to look at the path, or drops its MediaStore row when the file is gone
            File file = new File(filePath);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            } else if (!file.exists()) {
                try {
                    getContentResolver().delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.ImageColumns.DATA + "=?",
                            new String[]{new File(filePath).getPath()});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filePath)));
            }

            sendBroadcast(intent);
        }
    }

    /**
     * Copies one private file back out to external storage under
     * fake_root_directory/externalDirectoryName/, deletes the private copy with File.delete, then
     * asks the media scanner to index the restored file.
     */
    public class UnhideSingleFileTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            taskProgressDialog = new ProgressDialog(FakeVaultActivity.this);
            taskProgressDialog.setIndeterminate(false);
            taskProgressDialog.setMax(100);
            taskProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            taskProgressDialog.setCancelable(false);
            taskProgressDialog.setTitle("Unhide " +vaultType);
            taskProgressDialog.setMessage("Unhiding " + vaultType+". Please wait...");
            taskProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            taskProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected String doInBackground(String... args) {


            String fileName = args[0];
            // The target is on shared external storage, unlike the hide tasks, which write under
            // getFilesDir().
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            String targetDir = root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                    externalDirectoryName + File.separator;
            File myDir = new File(targetDir);

            String pathinput = fileName.substring(fileName.lastIndexOf("/") + 1);
            String pathtemp = fileName.substring(0, fileName.lastIndexOf("/") + 1);

            try {

                if (!myDir.exists()) {
                    myDir.mkdirs();
                }
                long fileSize = new File(args[0]).length();
                InputStream fis = new FileInputStream(pathtemp + pathinput);

                // Same-named files already in the target folder are truncated and replaced.
                FileOutputStream fos = new FileOutputStream(targetDir + pathinput);



                byte[] buf = new byte[1024];
                int len;
                long total = 0;
                while ((len = fis.read(buf)) != -1) {
                    total += len;
                    publishProgress("" + (int) ((total * 100) / fileSize));
                    fos.write(buf, 0, len);

                }
                fos.flush();
                fos.close();
                fis.close();
                // The private copy is removed only after a full copy. Its boolean result is not
                // checked, so a failed delete leaves the file visible in the grid after refresh.
                new File(pathtemp + pathinput).delete();
                // targetDir exists at this point (it was created above), so from KitKat this
                // becomes a scan request for the folder. The line after scans the restored file
                // itself.
                notifyMediaScanner(targetDir);

                //adding to mediastore/while it is deleted from fake directory
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(targetDir + pathinput))));
            } catch (FileNotFoundException e) {
                Log.e("tag", e.getMessage());
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The refresh lists the private folder, so the unhidden file disappears from the grid
            // once its delete succeeded.
            taskProgressDialog.dismiss();
            currentDir = new File(getFilesDir().getAbsolutePath() + File.separator +
                    getString(R.string.fake_root_directory) + File.separator + directoryName);
            currentFiles = currentDir.listFiles();
            fileAdapter = new FileGridAdapter(FakeVaultActivity.this, currentFiles, mediaType);

            gridView.setAdapter(fileAdapter);
            if (currentFiles.length <= 0) {
                showNoFilesMessage();
            } else {

                lout_no_files.setVisibility(View.GONE);
            }

        }

        public void notifyMediaScanner(String filePath) {
            // Asks the media scanner to look at the path, or drops its MediaStore row when the file is gone
            File file = new File(filePath);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            } else if (!file.exists()) {
                try {
                    getContentResolver().delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.ImageColumns.DATA + "=?",
                            new String[]{new File(filePath).getPath()});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filePath)));
            }

            sendBroadcast(intent);
        }
    }

    /**
     * Unhides every selected grid position. Positions come from the adapter's SparseBooleanArray
     * and index into files, the listing taken when the task is made, so a resume that replaces
     * currentFiles meanwhile shifts no index.
     */
    public class UnhideMediaTask extends AsyncTask<String, String, String> {

        /**
         * Keys are grid positions and the values mark them selected. Only the keys are read.
         */
        private SparseBooleanArray selectedPositions;
        private File[] files = currentFiles;


        public UnhideMediaTask(SparseBooleanArray selectedPositions) {
            this.selectedPositions = selectedPositions;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            taskProgressDialog = new ProgressDialog(FakeVaultActivity.this);
            taskProgressDialog.setIndeterminate(false);
            taskProgressDialog.setMax(100);
            taskProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            taskProgressDialog.setCancelable(false);
            taskProgressDialog.setTitle("Unhide " +vaultType);
            taskProgressDialog.setMessage("Unhiding " + vaultType+". Please wait...");
            taskProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            taskProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected String doInBackground(String... args) {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();

            int count = selectedPositions.size();
            for (int i = count - 1; i >= 0; i--) {

                // keyAt(i) is a grid position. For example, keys {1, 4} copy files[4] first, then
                // files[1].
                String pathfile = files[selectedPositions.keyAt(i)].getAbsolutePath();
                // Each restored file goes to fake_root_directory/externalDirectoryName/ on
                // external storage, keeping its file name.
                File myDir = new File(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                        externalDirectoryName + File.separator);

                String pathinput = pathfile.substring(pathfile.lastIndexOf("/") + 1);
                String pathtemp = pathfile.substring(0, pathfile.lastIndexOf("/") + 1);

                try {

                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    // Size is read from the snapshot File. The percentage restarts for each file,
                    // so the bar fills once per item.
                    long fileSize = files[selectedPositions.keyAt(i)].length();
                    InputStream fis = new FileInputStream(pathtemp + pathinput);

                    FileOutputStream fos = new FileOutputStream(root + File.separator + getString(R.string.fake_root_directory) + File.separator +
                            externalDirectoryName + File.separator + pathinput);



                    byte[] buf = new byte[1024];
                    int len;
                    long total = 0;
                    while ((len = fis.read(buf)) != -1) {
                        total += len;
                        publishProgress("" + (int) ((total * 100) / fileSize));
                        fos.write(buf, 0, len);

                    }
                    fos.flush();
                    fos.close();
                    fis.close();
                    // The private file is deleted only after its copy completes; an exception
                    // skips both the delete and the scanner calls for that item.
                    new File(pathtemp + pathinput).delete();
                    // pathtemp is the private folder, which still exists, so from KitKat this
                    // sends a scan request for that folder path.
                    notifyMediaScanner(pathtemp);

                    //adding to mediastore/while it is deleted from fake directory
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(root + File.separator + getString(R.string.fake_root_directory) +
                            File.separator + externalDirectoryName + File.separator + pathinput))));

                } catch (FileNotFoundException e) {
                    Log.e("tag", e.getMessage());
                } catch (Exception e) {
                    Log.e("tag", e.getMessage());
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Relists the private folder after all items, so only files whose delete succeeded
            // drop out of the grid.
            taskProgressDialog.dismiss();
            currentDir = new File(getFilesDir().getAbsolutePath() + File.separator +
                    getString(R.string.fake_root_directory) + File.separator + directoryName);
            currentFiles = currentDir.listFiles();
            fileAdapter = new FileGridAdapter(FakeVaultActivity.this, currentFiles, mediaType);
            gridView.setAdapter(fileAdapter);

            if (currentFiles.length <= 0) {
                showNoFilesMessage();
            } else {

                lout_no_files.setVisibility(View.GONE);
            }

        }

        public void notifyMediaScanner(String filePath) {
            // Asks the media scanner to look at the path, or drops its MediaStore row when the file is gone
            File file = new File(filePath);
            Intent intent;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent = new Intent(
                        Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            } else if (!file.exists()) {
                try {
                    getContentResolver().delete(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.ImageColumns.DATA + "=?",
                            new String[]{new File(filePath).getPath()});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                intent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(filePath)));
            }

            sendBroadcast(intent);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so these calls come
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault);
        // ButterKnife binds annotated views first; the views below are then looked up by id and
        // assigned by hand.
        ButterKnife.bind(this);
        contactList = findViewById(R.id.list_contact);
        fabAdd = findViewById(R.id.fab);
        gridView = findViewById(R.id.gridview);
        mainLayout = findViewById(R.id.main_ly);
        toolBar = findViewById(R.id.tool_bar);

        visibilityButton = findViewById(R.id.visiblity);
        visibilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The task reads fileAdapter.selectedItems and the currentFiles it was made with on
                // its worker thread.
                // clearActionMode below ends the selection mode and leaves both as
                // they are.
                new UnhideMediaTask(fileAdapter.selectedItems).execute();

                // Closing the mode right away means the task's later refresh starts from a grid
                // with no selection.
                clearActionMode();
            }
        });

        shareButton = findViewById(R.id.share);
        // Builds a FileProvider content Uri (authority is the package name plus ".provider") for
        // each selected position, from the last key to the first. All of them are sent in one
        // ACTION_SEND_MULTIPLE intent.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SparseBooleanArray selectedPositions =fileAdapter.selectedItems;
                ArrayList<Uri> shareUris = new ArrayList<>();
                for (int i = selectedPositions .size() - 1; i >= 0; i--)
                    shareUris.add(FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", currentFiles[selectedPositions.keyAt(i)]));

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared from " + getString(R.string.app_name) + " android app.");
                sendIntent.setType(mediaType.equalsIgnoreCase("image") ? "image/*" : mediaType.equalsIgnoreCase("video") ? "video/*" :
                        mediaType.equalsIgnoreCase("audio") ? "audio/*" : "*/*");
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUris);
                startActivity(sendIntent);

                clearActionMode();
            }
        });
        deleteButton = findViewById(R.id.delete);
        // Deletes the selected private files outright with File.delete; nothing is copied out
        // first. The folder is then relisted so positions match the new listing.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SparseBooleanArray selectedPositions = fileAdapter.selectedItems;
                int k = selectedPositions.size();
                for (int j = k - 1; j >= 0; j--)
                {
                    // Indexes come from the listing the adapter was built with; the grid is
                    // rebuilt only after all deletes.
                    currentFiles[selectedPositions.keyAt(j)].delete();
                }

                currentDir = new File(getFilesDir().getAbsolutePath() + File.separator +
                        getString(R.string.fake_root_directory) + File.separator + directoryName);
                currentFiles = currentDir.listFiles();
                fileAdapter = new FileGridAdapter(FakeVaultActivity.this, currentFiles, mediaType);
                gridView.setAdapter(fileAdapter);
                if (currentFiles.length <= 0) {
                    showNoFilesMessage();
                } else {
                    lout_no_files.setVisibility(View.GONE);
                }
                clearActionMode();
            }
        });

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // The background is applied before the type is read, and onResume applies it again so a
        // theme change in settings shows on return.
        applyBackgroundTheme();
        // Without a "Type" extra vaultType stays "" and none of the branches below sets
        // directoryName or mediaType.
        if (getIntent().hasExtra("Type")) {
            vaultType = getIntent().getStringExtra("Type");
        }
        if (vaultType.equalsIgnoreCase("Image")) {
            directoryName = getString(R.string.fake_image_directory);
            externalDirectoryName = getString(R.string.fake_image_directory);
            mediaType = "image";
            contactList.setVisibility(View.GONE);
        } else if (vaultType.equalsIgnoreCase("Video")) {
            directoryName = getString(R.string.fake_video_directory);
            externalDirectoryName = getString(R.string.fake_video_directory);
            mediaType = "video";
            contactList.setVisibility(View.GONE);
        } else if (vaultType.equalsIgnoreCase("File")) {
            directoryName = getString(R.string.fake_file_directory);
            externalDirectoryName = getString(R.string.fake_file_directory);
            mediaType = "file";
            contactList.setVisibility(View.GONE);
        } else if (vaultType.equalsIgnoreCase("Audio")) {
            directoryName = getString(R.string.fake_audio_directory);
            externalDirectoryName = getString(R.string.fake_audio_directory);
            contactList.setVisibility(View.GONE);
            mediaType = "audio";
        } else if (vaultType.equalsIgnoreCase("Contact")) {
            // Contacts reuse the audio folder name for directoryName; the grid is hidden and the
            // list is shown instead.
            directoryName = getString(R.string.fake_audio_directory);
            externalDirectoryName = getString(R.string.fake_audio_directory);
            mediaType = "contact";
            gridView.setVisibility(View.GONE);
            contactList.setVisibility(View.VISIBLE);
        }
        titleText = findViewById(R.id.txt_vault);
        titleText.setText(vaultType);

        // The contact type loads rows from vaultDatabase; every other type lists the private
        // folder into the grid.
        if (mediaType.equalsIgnoreCase("contact")) {
            items.clear();
            items = vaultDatabase.getContacts();
            contactList.setAdapter(new ContactListAdapter(FakeVaultActivity.this, items, mediaType));

            if (vaultDatabase.getContacts().size() > 0) {

                lout_no_files.setVisibility(View.GONE);
            } else {

                showNoFilesMessage();
            }
        } else {
            Log.e("FakeCurrentDir",directoryName);
            currentDir = new File(getFilesDir().getAbsolutePath() + File.separator +
                    getString(R.string.fake_root_directory) + File.separator + directoryName);
            currentFiles = currentDir.listFiles();
            Log.e("file",currentFiles+"..");
            fileAdapter = new FileGridAdapter(FakeVaultActivity.this, currentFiles, mediaType);
            gridView.setAdapter(fileAdapter);
            if (currentFiles.length > 0) {

                lout_no_files.setVisibility(View.GONE);
            } else {

                showNoFilesMessage();
            }
        }

        // Returning true from the long-click handler marks the event as consumed, so a long press
        // only toggles selection and does not also fire the item click listener.
        gridView.setOnItemClickListener(new FileItemClickListener(this));
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                toggleSelection(position);
                return true;
            }
        });
        contactList.setOnItemClickListener(new ContactItemClickListener(this));
        // The floating add button and item clicks are handled by listener classes that receive
        // this activity.
        fabAdd.setOnClickListener(new AddTypeClickListener(this));

    }

    /**
     * Inserts an empty RawContacts row and returns the id parsed from the last segment of the
     * returned Uri. addContactName and addContactPhone take that id as rawContactId.
     */
    public long insertRawContact() {
        ContentValues values = new ContentValues();
        Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        // return the new contact ID
        return ContentUris.parseId(rawContactUri);
    }

    /**
     * Inserts a StructuredName data row linked to rawContactId through RAW_CONTACT_ID, into the
     * table the caller passes as addContactsUri.
     */
    public void addContactName(Uri addContactsUri, long rawContactId, String givenName) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.CommonDataKinds.StructuredName.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, givenName);
        getContentResolver().insert(addContactsUri, values);
    }


    /**
     * Inserts a Phone data row for the raw contact, with the number and a type derived from the
     * type string.
     */
    public void addContactPhone(Uri addContactsUri, long rawContactId, String phoneNumber, String type) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);
        // Phone type is home, mobile or work; anything else counts as home
        int phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        // For example "Mobile" maps to TYPE_MOBILE and "WORK" to TYPE_WORK, since the match
        // ignores case; "fax" keeps TYPE_HOME.
        if ("home".equalsIgnoreCase(type))
            phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        else if ("mobile".equalsIgnoreCase(type))
            phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        else if ("work".equalsIgnoreCase(type))
            phoneType = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, phoneType);
        getContentResolver().insert(addContactsUri, values);
    }

    /**
     * Maps vaultType to a code and then fills the empty-state panel with the matching title, hint
     * and picture. A code of -1 changes nothing, so the panel stays as it was.
     */
    public void showNoFilesMessage()
    {
        int vaultTypeCode;
        // A switch on a String matches with equals, so it is case-sensitive: "image" or "" fall to
        // the default -1.
        switch (vaultType) {
            case "Image":
                vaultTypeCode = 0;
                break;
            case "Video":
                vaultTypeCode = 1;
                break;
            case "File":
                vaultTypeCode = 2;
                break;
            case "Audio":
                vaultTypeCode = 3;
                break;
            case "Contact":
                vaultTypeCode = 4;
                break;
            default:
                vaultTypeCode = -1;
                break;
        }

        // Each case shows the panel, sets its two texts and picture, and forces both texts to
        // black.
        switch (vaultTypeCode) {
            case 0:
                lout_no_files.setVisibility(View.VISIBLE);
                txtNoFilesTitle.setText("No Images Found");
                txtNoFilesDesc.setText("Click on + button to add images");
                imgNoFiles.setImageResource(R.drawable.ic_no_images);
                txtNoFilesTitle.setTextColor(getResources().getColor(R.color.black));
                txtNoFilesDesc.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1:

                lout_no_files.setVisibility(View.VISIBLE);
                txtNoFilesTitle.setText("No Videos Found");
                txtNoFilesDesc.setText("Click on + button to add videos");
                imgNoFiles.setImageResource(R.drawable.ic_no_video);
                txtNoFilesTitle.setTextColor(getResources().getColor(R.color.black));
                txtNoFilesDesc.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:

                lout_no_files.setVisibility(View.VISIBLE);
                txtNoFilesTitle.setText("No Files Found");
                txtNoFilesDesc.setText("Click on + button to add files");
                imgNoFiles.setImageResource(R.drawable.ic_no_files);
                txtNoFilesTitle.setTextColor(getResources().getColor(R.color.black));
                txtNoFilesDesc.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:

                lout_no_files.setVisibility(View.VISIBLE);
                txtNoFilesTitle.setText("No Audio Files Found");
                txtNoFilesDesc.setText("Click on + button to add audio files");
                imgNoFiles.setImageResource(R.drawable.ic_no_music);
                txtNoFilesTitle.setTextColor(getResources().getColor(R.color.black));
                txtNoFilesDesc.setTextColor(getResources().getColor(R.color.black));
                break;
            case 4:

                lout_no_files.setVisibility(View.VISIBLE);
                txtNoFilesTitle.setText("No Contacts Found");
                txtNoFilesDesc.setText("Click on + button to add contacts");
                imgNoFiles.setImageResource(R.drawable.ic_no_contact);
                txtNoFilesTitle.setTextColor(getResources().getColor(R.color.black));
                txtNoFilesDesc.setTextColor(getResources().getColor(R.color.black));
                break;

        }
    }

    /**
     * Ends the selection mode (also when the mode is closed from its bar) and hides its buttons.
     * The adapter starts a new, empty selection; a running unhide task keeps the one it was given.
     */
    public  void clearActionMode() {
        if (actionMode != null)
        {
            // The field is cleared before mode.finish(), so a nested call made while the mode is
            // finishing sees null and returns at once instead of finishing twice.
            ActionMode mode = actionMode;
            actionMode = null;
            mode.finish();
            visibilityButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            titleText.setText(vaultType);
            fileAdapter.selectedItems = new SparseBooleanArray();
            fileAdapter.notifyDataSetChanged();
        }
    }
    public void showSelectionToolbar(RelativeLayout relativeLayout)
    {
        // Stores the started mode in actionMode, which toggleSelection then treats as the open
        // selection mode. The layout argument is not read here.
        actionMode = startSupportActionMode(new FakeVaultActionModeCallback(this));
    }
    /**
     * Theme values "1" to "15" pick the drawable app_bg1 to app_bg15. Any other value leaves the
     * current background unchanged. getTheme() is called once per comparison.
     */
    public void applyBackgroundTheme() {
        preferences = new SettingsStore(this);

        if (preferences.getTheme().equalsIgnoreCase("1")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg1));
        }
        else if (preferences.getTheme().equalsIgnoreCase("2")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg2));
        }
        else if (preferences.getTheme().equalsIgnoreCase("3")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg3));
        }
        else if (preferences.getTheme().equalsIgnoreCase("4")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg4));
        }
        else if (preferences.getTheme().equalsIgnoreCase("5")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg5));
        }
        else if (preferences.getTheme().equalsIgnoreCase("6")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg6));
        }
        else if (preferences.getTheme().equalsIgnoreCase("7")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg7));
        }
        else if (preferences.getTheme().equalsIgnoreCase("8")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg8));
        }
        else if (preferences.getTheme().equalsIgnoreCase("9")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg9));
        }
        else if (preferences.getTheme().equalsIgnoreCase("10")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg10));
        }
        else if (preferences.getTheme().equalsIgnoreCase("11")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg11));
        }
        else if (preferences.getTheme().equalsIgnoreCase("12")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg12));
        }
        else if (preferences.getTheme().equalsIgnoreCase("13")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg13));
        }
        else if (preferences.getTheme().equalsIgnoreCase("14")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg14));
        }
        else if (preferences.getTheme().equalsIgnoreCase("15")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg15));
        }
    }

    /**
     * Returns the MediaStore DATA column of the first row for the Uri. With no row or a null
     * cursor, the Uri's own path is returned instead.
     */
    public String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
            return path;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri.getPath();
    }

    /**
     * The chosenFiles argument is passed on, but HideUriListTask keeps only the path strings.
     */
    public void hideContentUris(List<k9.a_2> chosenFiles, ArrayList<String> chosenFilePaths)
    {
        new HideUriListTask(chosenFilePaths, chosenFiles).execute();
    }

    // Toggles a grid item and shows or hides the selection actions
    public void toggleSelection(int position) {
        // The adapter toggles the position first, so the count read next already includes this
        // change.
        fileAdapter.toggleSelection(position);
        boolean hasCheckedItems = fileAdapter.getSelectedCount() > 0;
        // The first selected item opens the mode; deselecting the last one hides the buttons,
        // restores the title and finishes the mode.
        if (hasCheckedItems && actionMode == null) {
            showSelectionToolbar(toolBar);
        } else if (!hasCheckedItems && actionMode != null) {
            visibilityButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            titleText.setText(vaultType);
            actionMode.finish();
        }
        // While the mode is open the title shows the count, for example selecting a second item
        // shows "2 selected".
        if (actionMode != null) {
            titleText.setText(String.valueOf(fileAdapter.getSelectedCount()) + " selected");
            visibilityButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (mediaType.equalsIgnoreCase("contact")) {
            Log.e("database",vaultDatabase.getContacts().toString());
            items.clear();
            items = vaultDatabase.getContacts();
            ContactListAdapter adapter = new ContactListAdapter(FakeVaultActivity.this, items, mediaType);
            contactList.setAdapter(adapter);
            contactList.setVisibility(View.VISIBLE);
            if (vaultDatabase.getContacts().size() <= 0) {

                showNoFilesMessage();
            } else {

                lout_no_files.setVisibility(View.GONE);
            }
            // The adapter was just created with items, so this notify only re-requests the same
            // rows.
            adapter.notifyDataSetChanged();

        }else {
            currentDir = new File(getFilesDir().getAbsolutePath() + File.separator +
                    getString(R.string.fake_root_directory) + File.separator + directoryName);
            currentFiles = currentDir.listFiles();
            fileAdapter = new FileGridAdapter(FakeVaultActivity.this, currentFiles, mediaType);
            gridView.setAdapter(fileAdapter);
            if (currentFiles.length <= 0) {
                showNoFilesMessage();
            } else {
                lout_no_files.setVisibility(View.GONE);
            }

        }
        applyBackgroundTheme();

    }

    @Override
    public  boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // The toolbar home item closes the activity directly; unlike onBackPressed, this path does
        // not call AdHelper.show.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }
}
