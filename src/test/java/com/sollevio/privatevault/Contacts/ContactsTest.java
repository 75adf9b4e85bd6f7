/*
 * Exercises the contact hiding screens end to end against a contacts provider registered under
 * ContactsContract.AUTHORITY. Hiding selected rows must store them in ContactDatabase and delete
 * their raw contacts from the provider. Restoring must insert a raw contact with its name, phones
 * and emails, and remove the stored row. Both flows end by starting ContactActivity. AsyncTasks
 * run inline and the main looper is idled, so loads, dialogs and their follow-up work finish
 * before the assertions read any state.
 */
package com.sollevio.privatevault.Contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollevio.privatevault.Contacts.Activity.ContactActivity;
import com.sollevio.privatevault.Contacts.Activity.ContactListActivity;
import com.sollevio.privatevault.Contacts.Activity.HideContactActivity;
import com.sollevio.privatevault.MainActivity;
import com.sollevio.privatevault.R;
import com.sylversky.indexablelistview.widget.IndexableRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.ContactAdapter;
import data.SettingsStore;
import models.ContactItem;
import storage.ContactDatabase;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /** The device's contacts: "com.android.contacts" as the screens query, delete and insert. */
    public static class FakeContacts extends ContentProvider {
        /**
         * Display names for the contacts query, in order. A row's _id is its index in this list,
         * as a string.
         */
        List<String> names = new ArrayList<>();
        /**
         * The first selection argument of each delete, which is the id of the contact removed.
         */
        List<String> deleted = new ArrayList<>();
        /**
         * Copies of every data row inserted, in order. Raw contact inserts are not recorded, so
         * only name, phone and email rows appear.
         */
        List<ContentValues> data = new ArrayList<>();
        /**
         * When set, every insert returns null, as a refused write does.
         */
        boolean refuse;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The contacts query returns one row per name. A name starting with "No" reports no
            // phone number.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
                for (int i = 0; i < names.size(); i++) {
                    c.addRow(new Object[]{String.valueOf(i), names.get(i), names.get(i).startsWith("No") ? 0 : 1});
                }
                return c;
            }
            // A phone or email query returns a single data1 row built from the first selection
            // argument, the contact id. For id 3 that is "555-3" or "mail3".
            MatrixCursor c = new MatrixCursor(new String[]{"data1"});
            c.addRow(new Object[]{(uri.equals(Phone.CONTENT_URI) ? "555-" : "mail") + args[0]});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (refuse) return null;
            // Keeps a copy, so later changes by the caller do not alter the record.
            if (!uri.equals(ContactsContract.RawContacts.CONTENT_URI)) data.add(new ContentValues(values));
            // Every accepted insert returns id 77, which the restore test expects as each data
            // row's RAW_CONTACT_ID.
            return ContentUris.withAppendedId(uri, 77);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes must target RawContacts; the first argument is recorded as the removed id.
            assertEquals(ContactsContract.RawContacts.CONTENT_URI, uri);
            deleted.add(args[0]);
            return 1;
        }

        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    FakeContacts provider;

    @Before
    public void setUp() {
        // AsyncTasks run synchronously on the calling thread, so background loads finish inside
        // setup and idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        provider = Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        // Adds four special names: one starting with an uppercase Z, a lowercase b, one without a
        // phone, and an A. The loop then adds two names for each letter C through Y, which is 46
        // more, for 50 rows in all.
        provider.names.addAll(Arrays.asList("Zoe", "bob", "Nophone", "Amy"));
        for (char c = 'C'; c <= 'Y'; c++) {
            provider.names.add(c + "ara");
            provider.names.add(c + "lex");
        }
    }

    ContactListActivity openList() {
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        // Idling the main looper for 100 ms lets work the list screen posted at setup run before
        // the test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    void clickRow(IndexableRecyclerView list, int position) {
        // A holder exists only for rows that have been laid out; for other positions this lookup
        // gives null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeTileOpensHubAndHubOpensBothScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tile opens the contacts hub.
        main.findViewById(R.id.img_contact).performClick();
        Intent hub = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), hub.getComponent().getClassName());

        // Theme "3" must make the hub use the app_bg3 background.
        new SettingsStore(main).setTheme("3");
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, hub).setup().get();
        assertEquals(R.drawable.app_bg3, shadowOf(activity.mainLayout.getBackground()).getCreatedFromResId());
        // The two entries open the picker for hiding and the list of hidden contacts, and back
        // finishes the hub.
        activity.findViewById(R.id.contact_hide_entry).performClick();
        assertEquals(ContactListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.contact_hidden_entry).performClick();
        assertEquals(HideContactActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hidingTwoSavesThemAndDeletesThemFromTheDevice() {
        ContactListActivity activity = openList();
        // Sorting ignores case, so the A name leads, and rows 0 and 1 are the A and the lowercase
        // b contacts.
        assertEquals("Amy", activity.contacts.get(0).name);
        clickRow(activity.recyclerView, 0);
        clickRow(activity.recyclerView, 1);
        activity.insertButton.performClick();
        // The confirm dialog's positive button starts the hide, and idling lets it finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Deletes follow selection order. The A contact is provider index 3 and the b contact is
        // index 1.
        assertEquals(Arrays.asList("3", "1"), provider.deleted);
        List<ContactItem> hidden = new ContactDatabase(RuntimeEnvironment.getApplication()).loadHiddenContacts();
        assertEquals(2, hidden.size());
        // The database sorts by name again, so the A contact is first with con_id 3. The b
        // contact's JSON carries phone 555-1 and email mail1 from the provider.
        assertEquals("Amy", hidden.get(0).name);
        assertEquals("3", hidden.get(0).id);
        assertTrue(hidden.get(1).phonesJson.contains("555-1"));
        assertTrue(hidden.get(1).emailsJson.contains("mail1"));
        // After hiding, the screen returns to the hub, and the adapter's static selection set is
        // emptied for the next use.
        assertEquals(ContactActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ContactAdapter.selectedItems.size());
        // Back on the list, the index no longer offers their initials.
        List<String> sections = Arrays.asList(activity.recyclerView.scroller.sections);
        assertFalse(sections.contains("A") || sections.contains("B"));
    }

    @Test
    public void confirmingWithNothingSelectedOnlyToasts() {
        ContactListActivity list = openList();
        // Tapping row 0 twice selects it and then deselects it, so confirm finds nothing selected.
        clickRow(list.recyclerView, 0);
        clickRow(list.recyclerView, 0);
        list.insertButton.performClick();
        // An empty selection only shows a toast: no navigation and no delete.
        assertEquals("Selecte the contact number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(provider.deleted.isEmpty());

        // The hidden contacts screen applies the same guard to its unhide button, and its back
        // button finishes it.
        HideContactActivity hide = Robolectric.buildActivity(HideContactActivity.class).setup().get();
        hide.unhideButton.performClick();
        assertEquals("Selecte the contact bumber", ShadowToast.getTextOfLatestToast());
        hide.backButton.performClick();
        assertTrue(hide.isFinishing());
    }

    @Test
    public void restoringOneWritesItBackAndDropsItFromTheDatabase() {
        // Stores two contacts: one with two phones and an email, and one with a single phone and
        // an empty email array.
        ContactItem kim = new ContactItem();
        kim.id = "40";
        kim.name = "Kim";
        kim.phonesJson = "{\"phones\":[\"111\",\"222\"]}";
        kim.emailsJson = "{\"emailid\":[\"kim@example.org\"]}";
        ContactItem lou = new ContactItem();
        lou.id = "41";
        lou.name = "Lou";
        lou.phonesJson = "{\"phones\":[\"333\"]}";
        lou.emailsJson = "{\"emailid\":[]}";
        ContactDatabase database = new ContactDatabase(RuntimeEnvironment.getApplication());
        // Stored out of name order; the hidden list sorts them, so row 0 is the K contact.
        database.addContacts(Arrays.asList(lou, kim));

        // A restore the device refuses keeps the hidden copy.
        provider.refuse = true;
        HideContactActivity refused = Robolectric.buildActivity(HideContactActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        clickRow(refused.recyclerView, 0);
        refused.unhideButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both stored rows remain after the refused insert.
        assertEquals(2, database.loadHiddenContacts().size());
        // Cleared so the next screen's restore is accepted.
        provider.refuse = false;

        HideContactActivity activity = Robolectric.buildActivity(HideContactActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        clickRow(activity.recyclerView, 0);
        activity.unhideButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Four data rows for the restored contact, in order: name, first phone, second phone,
        // email.
        assertEquals(4, provider.data.size());
        assertEquals(StructuredName.CONTENT_ITEM_TYPE, provider.data.get(0).getAsString(ContactsContract.Data.MIMETYPE));
        assertEquals("Kim", provider.data.get(0).getAsString(StructuredName.DISPLAY_NAME));
        assertEquals("111", provider.data.get(1).getAsString(Phone.NUMBER));
        assertEquals("222", provider.data.get(2).getAsString(Phone.NUMBER));
        assertEquals(Email.CONTENT_ITEM_TYPE, provider.data.get(3).getAsString(ContactsContract.Data.MIMETYPE));
        assertEquals("kim@example.org", provider.data.get(3).getAsString(Email.ADDRESS));
        // The email is written as TYPE_HOME, and each row points at raw contact 77 from the raw
        // contact insert.
        assertEquals(Email.TYPE_HOME, (int) provider.data.get(3).getAsInteger(Email.TYPE));
        assertEquals(77L, (long) provider.data.get(3).getAsLong(ContactsContract.Data.RAW_CONTACT_ID));
        List<ContactItem> left = database.loadHiddenContacts();
        // Only the unselected contact remains, and the index no longer offers K.
        assertEquals(1, left.size());
        assertEquals("Lou", left.get(0).name);
        assertFalse(Arrays.asList(activity.recyclerView.scroller.sections).contains("K"));
        assertEquals(ContactActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listIsSortedByNameAndTheIndexScrollsToASection() {
        ContactListActivity activity = openList();
        // One fewer than the provider's names, because the contact without a phone number is left
        // out.
        assertEquals(provider.names.size() - 1, activity.contacts.size());
        for (int i = 1; i < activity.contacts.size(); i++) {
            // Names must be in strictly increasing order, ignoring case.
            assertTrue(activity.contacts.get(i - 1).name.compareToIgnoreCase(activity.contacts.get(i).name) < 0);
        }
        // The lowercase b name sits second, right after the A name, not at the end.
        assertEquals("bob", activity.contacts.get(1).name);

        IndexableRecyclerView list = activity.recyclerView;
        String[] sections = list.scroller.sections;
        int section = Arrays.asList(sections).indexOf("M");
        // The sections split the thumb rect, less a smallGap at top and bottom, into equal steps.
        // y then aims at the middle of section M: top + smallGap + step × (index + 0.5).
        float step = (list.scroller.thumbRect.height() - 2 * list.scroller.smallGap) / sections.length;
        // x is tinyGap in from the list's right edge, where the index scroller takes the touch.
        float x = list.getWidth() - list.scroller.tinyGap;
        float y = list.scroller.thumbRect.top + list.scroller.smallGap + step * (section + 0.5f);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // While the finger is down, the scroller's progress has started to rise.
        assertTrue(list.scroller.progress > 0);
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // Releasing over M scrolls the list so the first visible row is the first M name; of the
        // two M names, Mara sorts first.
        assertEquals("Mara", activity.contacts.get(first).name);
    }
}
