/*
 * Robolectric tests cover the decoy side of the app: choosing and confirming a fake PIN, unlocking
 * into FakeMainActivity, the fake home tiles and exit flow, FakeVaultActivity for images, files
 * and contacts, and FakeImageViewActivity. Each activity is built from the Intent its caller
 * actually starts, read with getNextStartedActivity, so extras and routing are checked along with
 * behaviour. setUp stores a security answer in MY_PREFS, makes async tasks run on the calling
 * thread and clears FileProviderCache; idle then delivers the posted results. Test pictures are
 * real small PNGs, written by file into the fake folders that fakeDir resolves under the app's
 * files directory.
 */
package com.sollevio.privatevault.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;

import com.sollevio.privatevault.FileProviderCache;
import com.sollevio.privatevault.HomeVaultTest;
import com.sollevio.privatevault.PasscodeActivity;
import com.sollevio.privatevault.SecurityQuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import data.SettingsStore;
import data.VaultDatabase;
import models.ContactItem;

/**
 * The decoy: setting the fake PIN, the fake home, the fake vault and the fake image viewer, each
 * started the way the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class DecoyTest {
    /**
     * Rebuilt by setUp before every test. myPrefs is the MY_PREFS store that holds the passcode,
     * the fake password and the security answer checked here.
     */
    Application app;
    SharedPreferences myPrefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        myPrefs = app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        // A stored security answer keeps FakeMainActivity from sending the user to
        // SecurityQuestionActivity; the test that wants that redirect removes it.
        myPrefs.edit().putString("SecurityAnswer", "Batman").commit();
        // The hide and unhide tasks run on the calling thread; their results arrive on idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Clearing the cache keeps entries from an earlier test out of this one.
        FileProviderCache.clear();
    }

    /**
     * Runs everything already queued on the paused main looper, such as task results and posted UI
     * updates, without moving the clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small PNG picture under the given name. */
    static File file(File dir, String name) throws IOException {
        // Creates the folder first, so callers may name one that doesn't exist yet. The 40x30
        // bitmap compressed at quality 100 gives a decodable image file whatever extension the
        // name carries.
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    File fakeDir(int dirRes) {
        // Resolves <files dir>/<fake root>/<folder> from string resources, the layout the fake
        // home creates, so tests can seed or inspect a decoy folder.
        return new File(app.getFilesDir(), app.getString(com.sollevio.privatevault.R.string.fake_root_directory) + "/" + app.getString(dirRes));
    }

    /**
     * Each digit indexes the key array directly: '3' minus '0' is 3 and clicks threeButton. OK is
     * pressed after the last digit. Any character other than 0 to 9 falls outside the array.
     */
    static void typeFake(FakePasscodeActivity activity, String pin) {
        View[] keys = {activity.zeroButton, activity.oneButton, activity.twoButton, activity.threeButton,
                activity.fourButton, activity.fiveButton, activity.sixButton, activity.sevenButton,
                activity.eightButton, activity.nineButton};
        for (char c : pin.toCharArray()) keys[c - '0'].performClick();
        activity.doneButton.performClick();
    }

    /** Opened as the settings screen's "Fake Password" row opens it. */
    FakePasscodeActivity fakeSetup() {
        // Clicks rl_fake_password on a real settings screen and builds FakePasscodeActivity from
        // the Intent that click starts.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.sollevio.privatevault.R.id.rl_fake_password).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(FakePasscodeActivity.class, intent).setup().get();
    }

    FakeVaultActivity vault(String type) {
        Intent intent = new Intent(app, FakeVaultActivity.class).putExtra("Type", type);
        return Robolectric.buildActivity(FakeVaultActivity.class, intent).setup().get();
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void fakePinIsSetTwiceThenUnlocksTheDecoy() {
        // The real passcode 5555 is stored as well, so the unlock below shows 1234 reaching the
        // decoy while a different passcode exists.
        myPrefs.edit().putString("Passcode", "5555").commit();
        FakePasscodeActivity activity = fakeSetup();
        // A tap on OK before any digit is refused: the screen still asks for the first entry.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.doneButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
        // Raw touch events are dispatched instead of performClick, and idle lets any posted
        // handling run before the prompt is read.
        idle();
        assertEquals("Enter your 4-digit PinCode", activity.passcodeText.getText().toString());
        assertNull(myPrefs.getString("FakePassword", null));
        // The first entry switches the prompt to confirmation. The matching second entry saves
        // FakePassword, sets the lock type to "number", shows the activation toast and finishes.
        typeFake(activity, "1234");
        assertEquals("Confirm Password", activity.passcodeText.getText().toString());
        typeFake(activity, "1234");
        assertEquals("1234", myPrefs.getString("FakePassword", null));
        assertEquals("number", new SettingsStore(app).getLockType());
        assertEquals("Fake PinLock Activated", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // With the fake password switch on, pressing calc1Button to calc4Button in order on the
        // real PasscodeActivity matches the fake PIN and routes to FakeMainActivity.
        new SettingsStore(app).setFakePassword(true);
        PasscodeActivity lock = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        View[] keys = {lock.calc1Button, lock.calc2Button, lock.calc3Button, lock.calc4Button};
        for (View key : keys) key.performClick();
        lock.calcDoneButton.performClick();
        assertEquals(FakeMainActivity.class.getName(), className(shadowOf(lock).getNextStartedActivity()));
    }

    @Test
    public void fakePinMismatchStoresNothing() {
        FakePasscodeActivity activity = fakeSetup();
        // A second entry that differs shows the mismatch toast, stores no FakePassword and keeps
        // the screen open.
        typeFake(activity, "1234");
        typeFake(activity, "4321");
        assertEquals("Pin Code dose not match.", ShadowToast.getTextOfLatestToast());
        assertNull(myPrefs.getString("FakePassword", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fakePinScreenTurnsPhotosForItsCameraAndFreesIt() {
        // The back camera, id 0, reports orientation 90 and the front camera, id 1, reports 270.
        // After surfaceChanged the rotation on the camera parameters is 270, the front camera's
        // value.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ActivityController<FakePasscodeActivity> screen = Robolectric.buildActivity(FakePasscodeActivity.class).setup();
        FakePasscodeActivity activity = screen.get();
        activity.surfaceChanged(activity.preview.getHolder(), 0, 100, 100);
        assertEquals(270, shadowOf(activity.camera.getParameters()).getRotation());
        // Destroying through the controller runs the activity's teardown, and the camera must be
        // released by then.
        screen.destroy();
        assertTrue(shadowOf(activity.camera).isReleased());
    }

    @Test
    public void fakeHomeTilesOpenTheFakeVaultAndFoldersExist() {
        // Theme "4" gives the home the app_bg4 background, which is checked at the end.
        new SettingsStore(app).setTheme("4");
        FakeMainActivity home = Robolectric.buildActivity(FakeMainActivity.class).setup().get();
        View[] tiles = {home.img_photo, home.img_video, home.img_file, home.img_contact};
        String[] types = {"Image", "Video", "File", "Contact"};
        // Each tile starts FakeVaultActivity with its own Type extra, in the order Image, Video,
        // File, Contact. Setting up the home also creates the fake image and contact folders.
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(FakeVaultActivity.class.getName(), className(started));
            assertEquals(types[i], started.getStringExtra("Type"));
        }
        assertTrue(fakeDir(com.sollevio.privatevault.R.string.fake_image_directory).isDirectory());
        assertTrue(fakeDir(com.sollevio.privatevault.R.string.fake_contact_directory).isDirectory());
        assertEquals(com.sollevio.privatevault.R.drawable.app_bg4, shadowOf(home.mainLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void fakeHomeWithoutAnswerAsksTheSecurityQuestion() {
        // Without a security answer, the fake home starts SecurityQuestionActivity and finishes
        // itself.
        myPrefs.edit().remove("SecurityAnswer").commit();
        FakeMainActivity home = Robolectric.buildActivity(FakeMainActivity.class).setup().get();
        assertEquals(SecurityQuestionActivity.class.getName(), className(shadowOf(home).getNextStartedActivity()));
        assertTrue(home.isFinishing());
    }

    @Test
    public void fakeHomeBackOpensTheExitScreenAndOnlyYesCloses() {
        FakeMainActivity home = Robolectric.buildActivity(FakeMainActivity.class).setup().get();
        // Back opens AppExitActivity for result with request code 2018 every time. The exit
        // screen's result code and Intent are fed back to the home, which finishes on Yes and
        // stays open after No. No runs first so the same home can take the second round.
        for (String answer : new String[]{"No", "Yes"}) {
            home.onBackPressed();
            ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(AppExitActivity.class.getName(), className(forResult.intent));
            assertEquals(2018, forResult.requestCode);
            AppExitActivity exit = Robolectric.buildActivity(AppExitActivity.class, forResult.intent).setup().get();
            (answer.equals("Yes") ? exit.btnYes : exit.btnNo).performClick();
            shadowOf(home).receiveResult(forResult.intent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
            assertEquals(answer.equals("Yes"), home.isFinishing());
        }
    }

    @Test
    public void pickedImagesAreHiddenInTheFakeVaultOnly() throws IOException {
        // Two pictures are written to DCIM on external storage to act as the picker's selection.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM");
        File a = file(camera, "a.jpg");
        File b = file(camera, "b.jpg");
        fakeDir(com.sollevio.privatevault.R.string.fake_image_directory).mkdirs();
        FakeVaultActivity activity = vault("Image");
        // An empty fake folder shows lout_no_files before anything is added.
        assertEquals(View.VISIBLE, activity.lout_no_files.getVisibility());
        // fabAdd starts the picker for result with request code 2000. The result comes back with
        // RESULT_OK and a "selectedImages" list naming a and b by absolute path.
        activity.fabAdd.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2000, picker.requestCode);
        ArrayList<x4.b_2> picked = new ArrayList<>();
        picked.add(new x4.b_2(1, "a.jpg", a.getAbsolutePath()));
        picked.add(new x4.b_2(2, "b.jpg", b.getAbsolutePath()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", picked));
        // idle delivers the hide task's result. The originals are gone, the fake image folder
        // holds two files, the grid shows two cells and the empty view is hidden.
        idle();

        assertFalse(a.exists() || b.exists());
        assertEquals(2, fakeDir(com.sollevio.privatevault.R.string.fake_image_directory).list().length);
        assertEquals(2, activity.gridView.getAdapter().getCount());
        assertEquals(View.GONE, activity.lout_no_files.getVisibility());
        // The real vault's image folder has no a.jpg, so the picked files land in the decoy only.
        File real = new File(app.getFilesDir(), app.getString(com.sollevio.privatevault.R.string.root_directory));
        assertFalse(new File(real, app.getString(com.sollevio.privatevault.R.string.image_directory) + "/a.jpg").exists());
    }

    /**
     * Taps a grid cell to open its bottom sheet, picks the named row through
     * HomeVaultTest.sheetItem, which must report it was found, and idles so the resulting task
     * finishes.
     */
    void sheet(FakeVaultActivity activity, int position, String item) {
        activity.gridView.performItemClick(null, position, position);
        assertTrue(HomeVaultTest.sheetItem(item));
        idle();
    }

    @Test
    public void sheetUnhidesAndDeletesFiles() throws IOException {
        File dir = fakeDir(com.sollevio.privatevault.R.string.fake_file_directory);
        file(dir, "one.pdf");
        file(dir, "two.pdf");
        FakeVaultActivity activity = vault("File");
        // Names are read from currentFiles because the grid order comes from the activity and not
        // from the order the files were written.
        String first = activity.currentFiles[0].getName();
        String second = activity.currentFiles[1].getName();

        // Unhide on cell 0 puts the first file under <external storage>/<fake
        // root>/<externalDirectoryName> and drops it from the grid, leaving one cell.
        sheet(activity, 0, "Unhide");
        File external = new File(Environment.getExternalStorageDirectory(),
                app.getString(com.sollevio.privatevault.R.string.fake_root_directory) + "/" + activity.externalDirectoryName);
        assertTrue(new File(external, first).exists());
        assertEquals(1, activity.gridView.getAdapter().getCount());

        // The remaining file now sits at position 0, so Delete there removes the second file and
        // the empty view returns.
        sheet(activity, 0, "Delete");
        assertFalse(new File(dir, second).exists());
        assertEquals(0, activity.gridView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.lout_no_files.getVisibility());
    }

    @Test
    public void longPressSelectsThenSharesAndDeletesTheSelection() throws IOException {
        File dir = fakeDir(com.sollevio.privatevault.R.string.fake_image_directory);
        file(dir, "x.jpg");
        file(dir, "y.jpg");
        file(dir, "z.jpg");
        FakeVaultActivity activity = vault("Image");
        // A long press on cell 0 starts actionMode. Tapping cell 0 again ends the mode, restores
        // the "Image" title and hides deleteButton.
        activity.gridView.getOnItemLongClickListener().onItemLongClick(activity.gridView, null, 0, 0);
        assertNotNull(activity.actionMode);
        activity.gridView.performItemClick(null, 0, 0);
        assertNull(activity.actionMode);
        assertEquals("Image", activity.titleText.getText().toString());
        assertEquals(View.GONE, activity.deleteButton.getVisibility());

        // A long press on 0 plus a tap on 2 selects two cells, shown as "2 selected" with
        // shareButton visible.
        activity.gridView.getOnItemLongClickListener().onItemLongClick(activity.gridView, null, 0, 0);
        activity.gridView.performItemClick(null, 2, 2);
        assertEquals("2 selected", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, activity.shareButton.getVisibility());

        // Share sends ACTION_SEND_MULTIPLE with one stream per selected file. Both name lists are
        // sorted, so the check does not depend on stream order. Sharing also ends the mode and
        // clears the adapter's selection.
        activity.shareButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        List<String> names = new ArrayList<>();
        for (Uri uri : streams) names.add(uri.getLastPathSegment());
        Collections.sort(names);
        List<String> expected = new ArrayList<>();
        expected.add(activity.currentFiles[0].getName());
        expected.add(activity.currentFiles[2].getName());
        Collections.sort(expected);
        assertEquals(expected, names);
        assertNull(activity.actionMode);
        assertEquals(View.GONE, activity.shareButton.getVisibility());
        assertEquals(0, activity.fileAdapter.getSelectedCount());

        // Closing the mode from its bar ends the selection too.
        activity.gridView.getOnItemLongClickListener().onItemLongClick(activity.gridView, null, 1, 1);
        activity.actionMode.finish();
        assertNull(activity.actionMode);
        assertEquals(View.GONE, activity.visibilityButton.getVisibility());

        // currentFiles[0] is held before cells 1 and 2 are selected and deleted, so the checks
        // show that only the selected files left the disk and the grid.
        File kept = activity.currentFiles[0];
        activity.gridView.getOnItemLongClickListener().onItemLongClick(activity.gridView, null, 1, 1);
        activity.gridView.performItemClick(null, 2, 2);
        activity.deleteButton.performClick();
        assertEquals(1, dir.list().length);
        assertTrue(kept.exists());
        assertEquals(1, activity.gridView.getAdapter().getCount());
    }

    @Test
    public void tappedContactIsWrittenBackAndLeavesTheVault() {
        // One contact saved to VaultDatabase shows as the single row of contactList.
        ContactItem item = new ContactItem();
        item.contactId = "7";
        item.name = "Ann";
        item.phone = "5550100";
        List<ContactItem> items = new ArrayList<>();
        items.add(item);
        new VaultDatabase(app).saveContacts(items);
        FakeVaultActivity activity = vault("Contact");
        assertEquals(1, activity.contactList.getAdapter().getCount());

        // Tapping the contact writes three inserts to the contacts provider, in order: a
        // RawContacts row, then the given name, then the phone number. The contact is then removed
        // from VaultDatabase and the empty view shows.
        activity.contactList.performItemClick(null, 0, 0);
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(ContactsContract.RawContacts.CONTENT_URI, inserts.get(0).getUri());
        assertEquals("Ann", inserts.get(1).getContentValues().getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
        assertEquals("5550100", inserts.get(2).getContentValues().getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
        assertTrue(new VaultDatabase(app).getContacts().isEmpty());
        assertEquals(View.VISIBLE, activity.lout_no_files.getVisibility());
    }

    /** Opened as a tap on the fake image grid opens it. */
    FakeImageViewActivity viewer(int position) {
        // Builds a vault on the fake image folder, taps the given cell and opens the viewer from
        // the Intent that tap starts, so the viewer receives the vault's extras.
        FakeVaultActivity vault = vault("Image");
        vault.gridView.performItemClick(null, position, position);
        Intent intent = shadowOf(vault).getNextStartedActivity();
        return Robolectric.buildActivity(FakeImageViewActivity.class, intent).setup().get();
    }

    @Test
    public void viewerCountsSharesUnhidesAndDeletes() throws IOException {
        File dir = fakeDir(com.sollevio.privatevault.R.string.fake_image_directory);
        file(dir, "p.jpg");
        file(dir, "q.jpg");
        file(dir, "r.jpg");
        FakeImageViewActivity viewer = viewer(1);
        // The counter is 1-based: opening at position 1 of three files shows "2/3", and paging to
        // 2 shows "3/3".
        assertEquals("2/3", viewer.pageCounter.getText().toString());
        viewer.viewPager.setCurrentItem(2);
        assertEquals("3/3", viewer.pageCounter.getText().toString());

        // txt_share sends ACTION_SEND with the current page's file, imageFiles[2], as
        // EXTRA_STREAM.
        viewer.findViewById(com.sollevio.privatevault.R.id.txt_share).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String current = viewer.imageFiles[2].getName();
        assertEquals(current, ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

        // txt_unhide moves that file to <external storage>/<fake root>/<folderName>: it is present
        // there, gone from the fake folder, and the viewer finishes.
        viewer.findViewById(com.sollevio.privatevault.R.id.txt_unhide).performClick();
        idle();
        File external = new File(Environment.getExternalStorageDirectory(),
                app.getString(com.sollevio.privatevault.R.string.fake_root_directory) + "/" + viewer.folderName);
        assertTrue(new File(external, current).exists());
        assertFalse(new File(dir, current).exists());
        assertTrue(viewer.isFinishing());

        // A second viewer opened at position 0 deletes imageFiles[0] with no idle in between,
        // leaving one of the three files and finishing.
        viewer = viewer(0);
        File first = viewer.imageFiles[0];
        viewer.findViewById(com.sollevio.privatevault.R.id.txt_delete).performClick();
        assertFalse(first.exists());
        assertEquals(1, dir.list().length);
        assertTrue(viewer.isFinishing());
    }
}
