/*
 * Robolectric tests that build MainActivity, AppExitActivity, VaultActivity and ImageViewActivity,
 * drive them through their real views and listeners, and check the intents they start, the files
 * they move and the settings they save. setUp seeds a security answer, runs AsyncTask work inline
 * and empties the FileProvider cache before every test. The vault activities list what is already
 * on disk when they are created, so tests lay out files with file() and vaultFolder() before
 * building them with home() or vault(). click() and sheetItem() find dialog and sheet rows by
 * their text. After a hide or unhide, tests call idle() before checking the disk.
 */
package com.sollevio.privatevault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.sollevio.privatevault.Contacts.Activity.ContactActivity;
import com.sollevio.privatevault.ui.activity.AppExitActivity;
import com.sollevio.privatevault.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import data.SettingsStore;

/** Home screen, exit, ads on stand-ins, the vault (hide, sheet, multi-select, contacts) and the viewer. */
@RunWith(RobolectricTestRunner.class)
public class HomeVaultTest {
    /**
     * Robolectric gives each test a fresh application, so preferences and files written by one
     * test are gone in the next.
     */
    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("SecurityAnswer", "blue").commit();
        // AsyncTask background work then runs at once on the calling thread instead of waiting on
        // an executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Needed because the share test builds a provider URI and each test gets a new files
        // folder.
        FileProviderCache.clear();
    }

    MainActivity home() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist when the test touches them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    VaultActivity vault(String type) {
        // Marking the hint as shown makes the add button go straight to the picker;
        // hintThenPickedImagesAreHiddenInTheGrid builds the activity without this to see the hint
        // first.
        new SettingsStore(app).setHintShown(true);
        return Robolectric.buildActivity(VaultActivity.class, new Intent(app, VaultActivity.class).putExtra("Type", type)).setup().get();
    }

    File vaultFolder(int folder) {
        // The vault's private folder, for example the root_directory string, a slash and the
        // image_directory string, under getFilesDir().
        return new File(app.getFilesDir(), app.getString(R.string.root_directory) + "/" + app.getString(folder));
    }

    /**
     * Creates dir and its parents if needed, then writes the file's own name as its content, so
     * every file is non-empty and differs from the others.
     */
    static File file(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    /** Clicks the view below root whose text is text (dialog and sheet rows have no ids). */
    static boolean click(View root, String text) {
        // Depth-first, so the first matching TextView wins; contentEquals compares the characters
        // even when the text is not a plain String, and performClick's result says whether a
        // listener handled the click.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        // The instanceof test in the loop condition makes a leaf view run no iterations.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the item titled text in the latest bottom sheet's grid. */
    public static boolean sheetItem(String text) {
        // Only the latest dialog is searched, so the sheet must be the last dialog shown; the grid
        // id comes from the bottom sheet library.
        GridView grid = ShadowDialog.getLatestDialog().findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each grid entry is a MenuItem, and rows match on the exact title.
            if (text.contentEquals(((MenuItem) grid.getAdapter().getItem(i)).getTitle())) {
                // No row view is passed; position and id are both the index.
                return grid.performItemClick(null, i, i);
            }
        }
        return false;
    }

    static void idle() {
        // The main looper is paused under Robolectric, so posted work runs only when the test
        // drains it here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTilesFoldersAndTheme() {
        // Marks the first-visit alert as shown, so no dialog covers the home screen in this test.
        new SettingsStore(app).setAlertShown(true);
        new SettingsStore(app).setTheme("3");
        MainActivity home = home();
        // Drawable instances differ on every load, so their shared constant states are compared;
        // theme "3" must give app_bg3.
        assertEquals(app.getDrawable(R.drawable.app_bg3).getConstantState(), home.mainLayout.getBackground().getConstantState());
        // Creating the home screen makes the private image folder, the fake file folder and the
        // video folder on external storage.
        assertTrue(vaultFolder(R.string.image_directory).isDirectory());
        assertTrue(new File(app.getFilesDir(), app.getString(R.string.fake_root_directory) + "/" + app.getString(R.string.fake_file_directory)).isDirectory());
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.root_directory) + "/" + app.getString(R.string.video_directory)).isDirectory());
        int[] tiles = {R.id.img_photo, R.id.img_video, R.id.img_file};
        String[] types = {"Image", "Video", "File"};
        ShadowActivity shadow = shadowOf(home);
        // getNextStartedActivity removes the intent it returns, so each loop pass reads only the
        // intent of that pass's tile.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent next = shadow.getNextStartedActivity();
            assertEquals(VaultActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("Type"));
        }
        home.findViewById(R.id.img_contact).performClick();
        assertEquals(ContactActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clearing the preferences drops the SecurityAnswer set in setUp, so the home screen redirects
     * at once and the first-visit alert is not marked shown.
     */
    @Test
    public void noSecurityAnswerOpensSecurityQuestion() {
        app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().clear().commit();
        MainActivity home = home();
        assertEquals(SecurityQuestionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(new SettingsStore(app).isAlertShown());
    }

    @Test
    public void firstVisitAlertShowsOnce() {
        home();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(click(alert.getWindow().getDecorView(), "OK"));
        assertFalse(alert.isShowing());
        // After reset, getLatestDialog returns null unless a new dialog shows, so the second home
        // screen proves the OK choice was remembered.
        ShadowDialog.reset();
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOpensExitScreenYesClosesNoStays() {
        new SettingsStore(app).setAlertShown(true);
        MainActivity home = home();
        // "No" must run first, because "Yes" finishes the home screen and the loop reuses it.
        for (String answer : new String[]{"No", "Yes"}) {
            home.onBackPressed();
            ShadowActivity.IntentForResult exitIntent = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(AppExitActivity.class.getName(), exitIntent.intent.getComponent().getClassName());
            // The exit screen must be started for a result with this exact request code, or the
            // returned result would not reach the home screen.
            assertEquals(2018, exitIntent.requestCode);
            AppExitActivity exit = Robolectric.buildActivity(AppExitActivity.class, exitIntent.intent).setup().get();
            exit.findViewById(answer.equals("Yes") ? R.id.btn_yes : R.id.btn_no).performClick();
            assertTrue(exit.isFinishing());
            // Hands the exit screen's result code and data back to home's onActivityResult; home
            // then finishes only for "Yes".
            shadowOf(home).receiveResult(exitIntent.intent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
            assertEquals(answer.equals("Yes"), home.isFinishing());
        }
    }

    @Test
    public void adCodeRunsWithNoAdShown() {
        new SettingsStore(app).setAlertShown(true);
        MainActivity home = home();
        assertFalse(home.interstitialAd.a());
        // The banner image stays visible and the native ad container stays empty.
        assertEquals(View.VISIBLE, home.bannerImage.getVisibility());
        assertEquals(0, home.nativeAdContainer.getChildCount());
        VaultActivity vault = vault("Image");
        assertFalse(vault.interstitialAd.a());
    }

    @Test
    public void hintThenPickedImagesAreHiddenInTheGrid() throws Exception {
        // Files to pick sit in external DCIM, outside the vault, so their removal after hiding can
        // be checked.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        File a = file(dcim, "a.jpg");
        File b = file(dcim, "b.jpg");
        // Built directly rather than through vault(), so the hint is not marked shown and the
        // first add press shows it instead of the picker.
        VaultActivity vault = Robolectric.buildActivity(VaultActivity.class, new Intent(app, VaultActivity.class).putExtra("Type", "Image")).setup().get();
        assertEquals(View.VISIBLE, vault.lout_no_files.getVisibility());
        vault.findViewById(R.id.fab).performClick();
        assertNull(shadowOf(vault).getNextStartedActivityForResult());
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        ShadowActivity.IntentForResult picker = shadowOf(vault).getNextStartedActivityForResult();
        assertEquals(u4.PickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(2000, picker.requestCode);

        ArrayList<x4.b_2> picked = new ArrayList<>();
        picked.add(new x4.b_2(1, a.getName(), a.getPath()));
        picked.add(new x4.b_2(2, b.getName(), b.getPath()));
        // The picked entries go back under the "selectedImages" extra with RESULT_OK, as the
        // picker started with request code 2000 would return them.
        shadowOf(vault).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", picked));
        // Runs the work left on the main looper by the hide before the disk and grid are checked.
        idle();
        // Hiding moves the files: both originals are gone and the private image folder now holds
        // two files.
        assertFalse(a.exists() || b.exists());
        assertEquals(2, vaultFolder(R.string.image_directory).list().length);
        assertEquals(2, vault.fileGridView.getAdapter().getCount());
        assertEquals(View.GONE, vault.lout_no_files.getVisibility());

        // Tapping grid position 1 opens the viewer at that same position.
        vault.fileGridView.getOnItemClickListener().onItemClick(vault.fileGridView, null, 1, 1);
        Intent viewer = shadowOf(vault).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("CurrentPosition", -1));
    }

    @Test
    public void sheetDeletesAndUnhides() throws Exception {
        File folder = vaultFolder(R.string.file_directory);
        file(folder, "one.pdf");
        file(folder, "two.pdf");
        VaultActivity vault = vault("File");
        assertEquals(2, vault.fileGridView.getAdapter().getCount());
        // The name is read from the activity's own files array, because the grid's order, not the
        // creation order, decides which file sits at position 0.
        String first = vault.files[0].getName();
        vault.fileGridView.getOnItemClickListener().onItemClick(vault.fileGridView, null, 0, 0);
        // Delete acts at once with no idle, and the grid drops to one entry.
        assertTrue(sheetItem("Delete"));
        assertFalse(new File(folder, first).exists());
        assertEquals(1, vault.fileGridView.getAdapter().getCount());

        String second = vault.files[0].getName();
        vault.fileGridView.getOnItemClickListener().onItemClick(vault.fileGridView, null, 0, 0);
        assertTrue(sheetItem("Unhide"));
        // Unhide needs the looper drained before its file appears on external storage.
        idle();
        // The file is moved to root_directory/file_directory on external storage under its same
        // name, leaving the private folder empty and the empty-vault layout showing again.
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.root_directory) + "/" + app.getString(R.string.file_directory) + "/" + second).exists());
        assertEquals(0, folder.list().length);
        assertEquals(View.VISIBLE, vault.lout_no_files.getVisibility());
    }

    @Test
    public void longPressSelectsAndDeleteActsOnSelection() throws Exception {
        File folder = vaultFolder(R.string.image_directory);
        for (String name : new String[]{"1.jpg", "2.jpg", "3.jpg"}) {
            file(folder, name);
        }
        VaultActivity vault = vault("Image");
        assertEquals(View.GONE, vault.deleteButton.getVisibility());
        // Position 1 is never selected, so this file must survive the delete.
        File kept = vault.files[1];
        // A long press on position 0 starts selection; a plain tap on position 2 then adds it,
        // giving "2 selected" in the title.
        vault.fileGridView.getOnItemLongClickListener().onItemLongClick(vault.fileGridView, null, 0, 0);
        vault.fileGridView.getOnItemClickListener().onItemClick(vault.fileGridView, null, 2, 2);
        assertNotNull(vault.actionMode);
        assertEquals("2 selected", vault.titleText.getText().toString());
        assertEquals(View.VISIBLE, vault.deleteButton.getVisibility());
        // Delete removes only the selected positions 0 and 2, then ends the action mode and hides
        // the button again.
        vault.deleteButton.performClick();
        assertEquals(1, folder.list().length);
        assertTrue(kept.exists());
        assertNull(vault.actionMode);
        assertEquals(View.GONE, vault.deleteButton.getVisibility());
    }

    @Test
    public void contactIsPickedListedAndWrittenBack() {
        // With Type "Contact" the vault shows a contact list and the add button opens the contact
        // picker.
        VaultActivity vault = vault("Contact");
        vault.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(vault).getNextStartedActivityForResult();
        assertEquals(na.ContactPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<na.b_2> picked = new ArrayList<>();
        picked.add(new na.b_2("7", "Ann", "lookup7", "5550101", 2, null));
        shadowOf(vault).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // Hiding deletes the contact from the system address book by its lookup key "lookup7",
        // while its phone number is kept in the vault database.
        assertEquals(Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_LOOKUP_URI, "lookup7"), resolver.getDeleteStatements().get(0).getUri());
        assertEquals(1, vault.contactListView.getAdapter().getCount());
        assertEquals("5550101", vault.vaultDatabase.getContacts().get(0).phone);

        // Tapping the listed contact writes it back: three inserts go to the resolver, the third
        // holding the phone number, and the vault entry is removed.
        vault.contactListView.getOnItemClickListener().onItemClick(vault.contactListView, null, 0, 0);
        assertEquals(3, resolver.getInsertStatements().size());
        assertEquals("5550101", resolver.getInsertStatements().get(2).getContentValues().getAsString(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER));
        assertEquals(0, vault.vaultDatabase.getContacts().size());
        assertEquals(View.VISIBLE, vault.lout_no_files.getVisibility());
    }

    @Test
    public void viewerCounterShareAndDelete() throws Exception {
        File folder = vaultFolder(R.string.image_directory);
        for (String name : new String[]{"1.jpg", "2.jpg", "3.jpg"}) {
            file(folder, name);
        }
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class,
                new Intent(app, ImageViewActivity.class).putExtra("CurrentPosition", 1)).setup().get();
        // Position 1 of three files shows as "2/3", a one-based position over the count.
        assertEquals("2/3", viewer.pageCounter.getText().toString());
        File current = viewer.imageFiles[1];
        viewer.findViewById(R.id.txt_share).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a provider URI under the app's package plus ".provider", which is
        // why setUp empties the FileProvider cache.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(current.getName()));
        viewer.findViewById(R.id.txt_delete).performClick();
        // After deleting the file at position 1, two files remain and the counter reads "2/2".
        assertFalse(current.exists());
        assertEquals("2/2", viewer.pageCounter.getText().toString());
    }
}
