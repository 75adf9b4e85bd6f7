/*
 * Shows and manages the hidden items of one category chosen by the launching intent. onCreate sets
 * the category's folder, labels and icon through setType, shows either the file grid or the
 * contact list, and wires the buttons. onResume reloads the content each time. Adding goes through
 * a pick method whose result reaches onActivityResult or a(List) and is passed to HideTask on a
 * background thread. A long press starts an action mode, whose unhide, share and delete buttons
 * read the adapter's selected positions as indexes into files.
 */
package com.sollevio.privatevault;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import adapters.ContactListAdapter;
import adapters.FileGridAdapter;
import app.dialogs.AlertDialogConfig;
import app.dialogs.ConfirmDialog;
import app.dialogs.DialogInfo;
import app.listeners.VaultHomeActivity;
import app.listeners2.ContactAddItemClickListener;
import app.listeners2.VaultAdCallback;
import app.listeners2.VaultAddClickListener;
import app.listeners2.VaultFileItemClickListener;
import app.listeners2.VaultNativeAdListener;
import data.SettingsStore;
import droidninja.filepicker.FilePickerActivity;
import models.ContactItem;
import util.FingerprintHelper;

/**
 * The vault of one type ("Type" extra: Image, Video, File, Audio or Contact). Files are hidden by
 * copying them into filesDir/<root_directory>/<type folder> and removing the originals; contacts
 * are kept in the vault database and removed from the device.
 */
public class VaultActivity extends VaultHomeActivity implements j9.a_2 {
    public SettingsStore appPreferences;
    /**
     * Starts empty so the comparisons below never work on null when the Type extra is absent.
     */
    public String vaultType = "";
    public String folderName;
    public String noFilesKind;
    public int noFilesIcon;
    /** The vault folder of this type; the static vaultDirectory of the base is another folder. */
    public File vaultDirectory;
    /**
     * Replaced on every refresh; selected grid positions index into it, so it must match the
     * adapter currently on the grid.
     */
    public File[] files = new File[0];
    public FileGridAdapter fileAdapter;
    public GridView fileGridView;
    public ListView contactListView;
    public List<ContactItem> contactList = new ArrayList<>();
    public FrameLayout mainLayout;
    public View lout_no_files;
    public AppCompatImageView imgNoFiles;
    public AppCompatTextView txtNoFilesTitle;
    public AppCompatTextView txtNoFilesDesc;
    public TextView titleText;
    public ImageView visibilityButton;
    public ImageView shareButton;
    public ImageView deleteButton;
    public FrameLayout nativeAdContainer;
    /**
     * Non-null only while a selection is active; the destroy callback sets it back to null.
     */
    public ActionMode actionMode;
    public int currentPosition;
    public y5.j_2 interstitialAd;
    public i9.a_2 audioPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault);
        appPreferences = settingsStore;
        mainLayout = findViewById(R.id.main_ly);
        fileGridView = findViewById(R.id.gridview);
        contactListView = findViewById(R.id.list_contact);
        lout_no_files = findViewById(R.id.lout_no_files);
        imgNoFiles = findViewById(R.id.ic_vault_no_files);
        txtNoFilesTitle = findViewById(R.id.txt_vault_no_files_title);
        txtNoFilesDesc = findViewById(R.id.txt_vault_no_files_description);
        titleText = findViewById(R.id.txt_vault);
        visibilityButton = findViewById(R.id.visiblity);
        shareButton = findViewById(R.id.share);
        deleteButton = findViewById(R.id.delete);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        if (getIntent().hasExtra("Type")) {
            vaultType = getIntent().getStringExtra("Type");
        }
        // A type matching none of these, including the empty default, is treated as the Files
        // vault.
        if (vaultType.equalsIgnoreCase("Image")) {
            setType(R.string.image_directory, "Images", R.drawable.ic_no_images);
        } else if (vaultType.equalsIgnoreCase("Video")) {
            setType(R.string.video_directory, "Videos", R.drawable.ic_no_video);
        } else if (vaultType.equalsIgnoreCase("Audio")) {
            setType(R.string.audio_directory, "Audio Files", R.drawable.ic_no_music);
        } else if (vaultType.equalsIgnoreCase("Contact")) {
            setType(R.string.contact_directory, "Contacts", R.drawable.ic_no_contact);
        } else {
            setType(R.string.file_directory, "Files", R.drawable.ic_no_files);
        }
        // Contacts use the list and every file type uses the grid; exactly one of the two is
        // visible.
        boolean contacts = vaultType.equalsIgnoreCase("Contact");
        fileGridView.setVisibility(contacts ? View.GONE : View.VISIBLE);
        contactListView.setVisibility(contacts ? View.VISIBLE : View.GONE);
        titleText.setText(vaultType);
        // The unhide, share and delete buttons stay hidden until something is selected.
        showSelectionButtons(false);

        fileGridView.setOnItemClickListener(new VaultFileItemClickListener(this));
        // Returning true consumes the long press so it does not also fire the item click.
        fileGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                toggleSelection(position);
                return true;
            }
        });
        contactListView.setOnItemClickListener(new ContactAddItemClickListener(this));
        findViewById(R.id.fab).setOnClickListener(new VaultAddClickListener(this));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        visibilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task gets its own copy of the selection, which clearActionMode empties.
                new UnhideTask(fileAdapter.selectedItems.clone()).execute();
                clearActionMode();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected file gets a FileProvider content Uri so the receiving app can read
                // it out of private storage.
                ArrayList<Uri> uris = new ArrayList<>();
                for (File file : selectedFiles()) {
                    uris.add(FileProvider.getUriForFile(VaultActivity.this, getPackageName() + ".provider", file));
                }
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType(vaultType.equalsIgnoreCase("image") ? "image/*" : vaultType.equalsIgnoreCase("video") ? "video/*"
                        : vaultType.equalsIgnoreCase("audio") ? "audio/*" : "*/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(VaultActivity.this, "No application found to open this file.", Toast.LENGTH_LONG).show();
                }
                // The selection is cleared whether or not a sharing app was found.
                clearActionMode();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (File file : selectedFiles()) {
                    file.delete();
                }
                // The selected files were already collected above, so ending the mode here is
                // fine. refreshFiles then lists the folder again, and the grid shows whatever
                // remains on disk.
                clearActionMode();
                refreshFiles();
            }
        });

        loadAds();
    }

    /**
     * Stores the category's folder name, empty-state word and icon. The path becomes
     * filesDir/<root_directory>/<folder>, and every refresh, hide and unhide uses it.
     */
    public void setType(int folderRes, String kind, int icon) {
        folderName = getString(folderRes);
        noFilesKind = kind;
        noFilesIcon = icon;
        vaultDirectory = new File(getFilesDir().getAbsolutePath() + File.separator
                + getString(R.string.root_directory) + File.separator + folderName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so changes made in the viewer show on return.
        if (vaultType.equalsIgnoreCase("Contact")) {
            refreshContacts();
        } else {
            refreshFiles();
        }
        applyBackgroundTheme();
    }

    public void refreshFiles() {
        // listFiles returns null when the folder is missing or unreadable, for example before
        // anything is hidden. An empty array takes its place so the adapter and the selection
        // lookups still work.
        files = vaultDirectory.listFiles();
        if (files == null) {
            files = new File[0];
        }
        // A new adapter on every refresh also drops any earlier selection, since the selection
        // lives in the adapter.
        fileAdapter = new FileGridAdapter(this, files, vaultType);
        fileGridView.setAdapter(fileAdapter);
        if (files.length > 0) {
            lout_no_files.setVisibility(View.GONE);
        } else {
            showNoFilesMessage();
        }
    }

    public void refreshContacts() {
        // Read from the vault database each time, so contacts hidden or restored elsewhere show on
        // return.
        contactList = vaultDatabase.getContacts();
        contactListView.setAdapter(new ContactListAdapter(this, contactList, vaultType));
        if (contactList.size() > 0) {
            lout_no_files.setVisibility(View.GONE);
        } else {
            showNoFilesMessage();
        }
    }

    public void showNoFilesMessage() {
        lout_no_files.setVisibility(View.VISIBLE);
        // For Video this reads "No Videos Found" and "Click on + button to add videos".
        txtNoFilesTitle.setText("No " + noFilesKind + " Found");
        txtNoFilesDesc.setText("Click on + button to add " + noFilesKind.toLowerCase());
        imgNoFiles.setImageResource(noFilesIcon);
    }

    /** Stored values "1" to "15" pick app_bg1 to app_bg15; anything else keeps the background. */
    public void applyBackgroundTheme() {
        String theme = settingsStore.getTheme();
        // Compares the stored string with each one-based index: theme "4" matches i = 3 and
        // applies BACKGROUNDS[3]. A value outside the range matches nothing.
        for (int i = 0; i < CalculatorActivity.BACKGROUNDS.length; i++) {
            if (theme.equals(String.valueOf(i + 1))) {
                mainLayout.setBackgroundResource(CalculatorActivity.BACKGROUNDS[i]);
            }
        }
    }

    /** The first tap on + explains hiding; OK stores the hint as shown and goes on to the picker. */
    public void setHintDialog(final View v) {
        AlertDialogConfig.AlertDialogBuilder builder = new AlertDialogConfig.AlertDialogBuilder(this);
        builder.title = "Hide " + vaultType;
        builder.message = "Chosen items are moved into the vault and removed from where they were. Unhide them to put them back.";
        builder.positiveText = "OK";
        builder.setHeaderColor(R.color.colorAccent);
        builder.positiveListener = new ConfirmDialog.DialogButtonListener() {
            @Override
            public void onClick(ConfirmDialog dialog, DialogInfo which) {
                dialog.dismiss();
                appPreferences.setHintShown(true);
                // Replays the original click on the same view so the add flow continues without a
                // second tap.
                v.performClick();
            }
        };
        builder.show();
    }

    public void pickImages() {
        u4.a_2 picker = new u4.a_2.a_3(this);
        picker.d = "Tap to select";
        picker.f = 2;
        picker.e = 20;
        // 2000 is the code under which onActivityResult reads the picked images.
        picker.a(2000);
    }

    public void pickVideos() {
        u4.e_2 picker = new u4.e_2.a_2(this);
        picker.d = "Tap to select";
        picker.f = 2;
        picker.e = 20;
        // Uses the same 2000 code as images, so the same branch in onActivityResult receives the
        // picked videos.
        picker.a(2000);
    }

    public void pickFiles() {
        pa.g_2.r.h();
        pa.g_2.r.f = 5;
        pa.g_2.r.i = getPackageName() + ".provider";
        Intent intent = new Intent(this, FilePickerActivity.class);
        intent.putExtra("EXTRA_PICKER_TYPE", 18);
        // 234 is the code under which onActivityResult reads the SELECTED_DOCS path list.
        startActivityForResult(intent, 234);
    }

    public void pickAudio() {
        audioPicker = new i9.a_2(this);
        audioPicker.j = this;
        audioPicker.a(FingerprintHelper.getPickerLocation(this));
        audioPicker.h = true;
        audioPicker.c();
    }

    public void pickContacts() {
        na.c_2 picker = new na.c_2(this);
        picker.f = ContextCompat.getColor(this, R.color.colorPrimary);
        picker.c = ContextCompat.getColor(this, R.color.colorPrimary);
        // 2003 is the code under which onActivityResult passes the picked contacts to
        // hideContacts.
        picker.a(2003);
    }

    /** Audio picker result: the chosen content Uris are hidden. */
    @Override
    public void a(List<k9.a_2> chosen) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (k9.a_2 file : chosen) {
            uris.add(Uri.parse(file.c));
        }
        // Nothing is started for an empty result, so no progress dialog flashes.
        if (uris.size() > 0) {
            new HideTask().execute(uris.toArray(new Uri[0]));
        }
    }

    @Override
    public void d(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result Intent ends here without hiding anything.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Images and videos arrive under 2000 and documents under 234. Both come as file paths and
        // are turned into file Uris for HideTask.
        if (requestCode == 2000) {
            for (x4.b_2 item : data.<x4.b_2>getParcelableArrayListExtra("selectedImages")) {
                uris.add(Uri.fromFile(new File(item.e)));
            }
        } else if (requestCode == 234) {
            for (String path : data.getStringArrayListExtra("SELECTED_DOCS")) {
                uris.add(Uri.fromFile(new File(path)));
            }
        } else if (requestCode == 9777) {
            // Audio is passed to audioPicker instead of being added to uris, so the hide step at
            // the end of this method does nothing for this code.
            audioPicker.a(data);
        } else if (requestCode == 2003) {
            // Contacts take their own path and never reach HideTask.
            hideContacts(data.<na.b_2>getParcelableArrayListExtra("extra_result_selection"));
        }
        // Runs for every code, but only the image, video and document branches fill the list.
        if (uris.size() > 0) {
            new HideTask().execute(uris.toArray(new Uri[0]));
        }
    }

    /** Keeps the picked contacts in the vault database and deletes them from the device. */
    public void hideContacts(List<na.b_2> picked) {
        List<ContactItem> items = new ArrayList<>();
        for (na.b_2 contact : picked) {
            ContactItem item = new ContactItem();
            item.contactId = contact.b;
            item.name = contact.c;
            item.phone = contact.e;
            items.add(item);
        }
        // Saved before the device deletions, so a contact whose deletion fails stays in the vault
        // and on the device.
        vaultDatabase.saveContacts(items);
        for (na.b_2 contact : picked) {
            try {
                // Each contact is deleted by its lookup key through CONTENT_LOOKUP_URI. A failure
                // is logged and the loop goes on with the next contact.
                getContentResolver().delete(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, contact.d), null, null);
            } catch (Exception e) {
                Log.e("tag", "" + e.getMessage());
            }
        }
        refreshContacts();
    }

    public long insertRawContact() {
        // Inserts an empty raw contact; the returned row id is the rawContactId that
        // insertContactName and insertContactNumber attach their data rows to.
        Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        return ContentUris.parseId(rawContactUri);
    }

    public void insertContactName(Uri dataUri, long rawContactId, String name) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        // Only the given-name column is filled, so the whole name string lands there.
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        getContentResolver().insert(dataUri, values);
    }

    /** type is "home", "mobile" or "work"; anything else counts as home. */
    public void insertContactNumber(Uri dataUri, long rawContactId, String number, String type) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        // The comparison ignores case, so "Mobile" maps to TYPE_MOBILE. A null type fails both
        // tests and becomes TYPE_HOME.
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, "mobile".equalsIgnoreCase(type)
                ? ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE : "work".equalsIgnoreCase(type)
                ? ContactsContract.CommonDataKinds.Phone.TYPE_WORK : ContactsContract.CommonDataKinds.Phone.TYPE_HOME);
        getContentResolver().insert(dataUri, values);
    }

    /** A long press starts the selection; the unhide, share and delete buttons act on it. */
    public void toggleSelection(int position) {
        // The adapter flips this position. The count after the flip decides whether the mode is
        // started, updated or ended.
        fileAdapter.toggleSelection(position);
        int count = fileAdapter.getSelectedCount();
        // Started only once; later long presses reuse the running mode.
        if (count > 0 && actionMode == null) {
            // No menu items are used because the layout's own buttons act on the selection, so the
            // prepare and click callbacks do nothing.
            actionMode = startSupportActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Runs however the mode ends, whether by back press or clearActionMode. It is
                    // the one place where the selection, buttons and title are reset.
                    actionMode = null;
                    fileAdapter.selectedItems.clear();
                    fileAdapter.notifyDataSetChanged();
                    showSelectionButtons(false);
                    titleText.setText(vaultType);
                }
            });
        }
        if (count == 0) {
            // Unselecting the last item ends the mode, and its destroy callback restores the
            // normal title.
            clearActionMode();
        } else {
            showSelectionButtons(true);
            // Three long-pressed items show "3 selected".
            titleText.setText(count + " selected");
        }
    }

    public void clearActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public void showSelectionButtons(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        visibilityButton.setVisibility(visibility);
        shareButton.setVisibility(visibility);
        deleteButton.setVisibility(visibility);
    }

    public List<File> selectedFiles() {
        List<File> selected = new ArrayList<>();
        for (int i = 0; i < fileAdapter.selectedItems.size(); i++) {
            // Selection keys are grid positions mapped through files: keys 0 and 2 give files[0]
            // and files[2].
            selected.add(files[fileAdapter.selectedItems.keyAt(i)]);
        }
        return selected;
    }

    /** Builds the same ad requests as the home screen; the stand-in SDK loads no ad. */
    public void loadAds() {
        interstitialAd = new y5.j_2(this);
        interstitialAd.a(getString(R.string.interstitial_full_screen));
        interstitialAd.a(new VaultAdCallback(this));
        interstitialAd.a.a(new y5.e_2.a_2().a().a);
        b7.gh2 adLoaderBuilder = b7.vg2.j.b.a(this, getString(R.string.small_native_admob), new b7.ta_2());
        try {
            adLoaderBuilder.a(new b7.x4_2(new VaultNativeAdListener(this)));
            new y5.d_2(this, adLoaderBuilder.x0()).a(new y5.e_2.a_2().a());
        } catch (RemoteException e) {
            w6.e_2.c("Failed to build AdLoader.", e);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True for a network that is connected or still connecting; false when there is no active
        // network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void populateNativeAd(a6.j_2 nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        adView.setNativeAd(nativeAd);
    }

    /**
     * Copies each file or content Uri into the vault folder, then deletes the original and tells
     * the media scanner. An item that fails is logged and left where it was.
     */
    public class HideTask extends AsyncTask<Uri, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before the background copy begins.
            progressDialog.setMessage("Hiding " + vaultType + ". Please wait...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Uri... uris) {
            // Creates the vault folder on first use; mkdirs does nothing when it already exists.
            vaultDirectory.mkdirs();
            for (Uri uri : uris) {
                try {
                    // The vault copy keeps the original file name. A file of the same name already
                    // in the vault is overwritten, because the output stream truncates it.
                    String name = new File(FingerprintHelper.getPath(getApplicationContext(), uri)).getName();
                    copy(getContentResolver().openInputStream(uri), new File(vaultDirectory, name));
                    // Reached only after the copy succeeds; an exception from the copy skips the
                    // deletion and the broadcast.
                    FingerprintHelper.deleteUri(getApplicationContext(), uri);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                } catch (Exception e) {
                    Log.e("tag", "" + e.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // Back on the UI thread, the grid is rebuilt so the newly hidden items appear.
            refreshFiles();
        }
    }

    /**
     * Moves vault files back to <external storage>/<root_directory>/<type folder>: the selected
     * positions when given, else the paths passed to execute.
     */
    public class UnhideTask extends AsyncTask<String, Void, Void> {
        public final SparseBooleanArray selected;
        public final List<File> chosen = new ArrayList<>();

        public UnhideTask(SparseBooleanArray selected) {
            this.selected = selected;
        }

        @Override
        protected void onPreExecute() {
            // Positions are turned into files here on the UI thread, before any later refresh can
            // replace the files array. A null selection adds nothing.
            for (int i = 0; selected != null && i < selected.size(); i++) {
                chosen.add(files[selected.keyAt(i)]);
            }
            progressDialog.setMessage("Unhiding " + vaultType + ". Please wait...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... paths) {
            // Paths passed to execute are added after the selected files, so one run can handle
            // both.
            for (String path : paths) {
                chosen.add(new File(path));
            }
            File target = new File(Environment.getExternalStorageDirectory(), getString(R.string.root_directory) + File.separator + folderName);
            target.mkdirs();
            for (File file : chosen) {
                try {
                    // Keeps the vault name in the public folder; a file of that name already there
                    // is overwritten.
                    File out = new File(target, file.getName());
                    copy(new FileInputStream(file), out);
                    // Reached only when the copy returned normally, so a failed copy leaves the
                    // file in the vault.
                    file.delete();
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(out)));
                } catch (Exception e) {
                    Log.e("tag", "" + e.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            refreshFiles();
        }
    }

    /**
     * Creates or truncates out, then copies in 8192-byte chunks until read returns -1 at the end
     * of the stream, and finally closes the output and the input. Both tasks and the image viewer
     * use it.
     */
    public static void copy(InputStream in, File out) throws java.io.IOException {
        FileOutputStream fos = new FileOutputStream(out);
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            fos.write(buf, 0, len);
        }
        fos.close();
        in.close();
    }
}
