/*
 * Keeps the hidden contacts in a local SQLite table and reads them back. addContacts inserts one
 * row per item through a single writable handle. loadHiddenContacts reads every row into new
 * ContactItem objects, sorted by name without regard to case. Each method opens its own handle and
 * closes it before returning, so no connection stays open between calls.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import models.ContactItem;

/**
 * The hidden contacts: one row in table contacts for each contact taken off the device, keyed by
 * its device contact id (con_id), with its name and its phones and emails JSON.
 */
public class ContactDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "hidden_contacts.db";
    public static final String TABLE = "contacts";

    public ContactDatabase(Context context) {
        // Version 1 with the default cursor factory; onCreate runs only when the database file
        // does not exist yet.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table contacts (id integer primary key autoincrement, con_id text, name text, phones text, emails text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addContacts(List<ContactItem> items) {
        SQLiteDatabase db = getWritableDatabase();
        for (ContactItem item : items) {
            ContentValues values = new ContentValues();
            // The item's id, not its contactId, is stored as con_id. A failed insert returns -1
            // without throwing, so that item is skipped and the rest are still written.
            values.put("con_id", item.id);
            values.put("name", item.name);
            values.put("phones", item.phonesJson);
            values.put("emails", item.emailsJson);
            db.insert(TABLE, null, values);
        }
        db.close();
    }

    public List<ContactItem> loadHiddenContacts() {
        List<ContactItem> items = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // There is no selection, so every row comes back. With nocase, a name starting with
        // lowercase b sorts between the A and C names instead of after every capitalised name.
        Cursor cursor = db.query(TABLE, null, null, null, null, null, "name collate nocase");
        while (cursor.moveToNext()) {
            ContactItem item = new ContactItem();
            item.id = cursor.getString(cursor.getColumnIndexOrThrow("con_id"));
            item.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            item.phonesJson = cursor.getString(cursor.getColumnIndexOrThrow("phones"));
            item.emailsJson = cursor.getString(cursor.getColumnIndexOrThrow("emails"));
            // Only con_id, name and the two JSON texts are read. phone and contactId stay null,
            // and every item starts unselected.
            item.selected = false;
            items.add(item);
        }
        cursor.close();
        db.close();
        return items;
    }
}
