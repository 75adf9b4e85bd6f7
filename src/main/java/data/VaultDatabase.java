/*
 * Keeps hidden contacts in one SQLite table that is created on first open. saveContacts inserts
 * rows, getContacts reads them back in _id order, and removeContact deletes by contact id. The ON
 * CONFLICT REPLACE clause deletes the old row and inserts a new one, so re-saving the same contact
 * id and phone moves that contact to the end of the list.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import models.ContactItem;

/**
 * The contacts hidden in the vault, in SQLite. A saved contact replaces an earlier one with the
 * same contact id and phone.
 */
public class VaultDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "vault.db";
    public static final String TABLE_CONTACTS = "vault_contacts";

    public VaultDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " contact_id TEXT, name TEXT, phone TEXT, UNIQUE(contact_id, phone) ON CONFLICT REPLACE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveContacts(List<ContactItem> contacts) {
        // Each insert runs on its own with no transaction, so a failure partway keeps the rows
        // already inserted.
        SQLiteDatabase db = getWritableDatabase();
        for (ContactItem item : contacts) {
            // This writes into the caller's ContactItem, so the same objects have id set after
            // saving.
            if (item.id == null) {
                // A picked contact holds its id as contactId; the vault list removes it by id.
                item.id = item.contactId;
            }
            ContentValues values = new ContentValues();
            values.put("contact_id", item.id);
            values.put("name", item.name);
            values.put("phone", item.phone);
            db.insert(TABLE_CONTACTS, null, values);
        }
    }

    public ArrayList<ContactItem> getContacts() {
        ArrayList<ContactItem> contacts = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_CONTACTS, new String[]{"contact_id", "name", "phone"},
                null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            ContactItem item = new ContactItem();
            // Column indexes follow the projection order: 0 is contact_id, 1 is name, 2 is phone.
            item.contactId = cursor.getString(0);
            item.id = item.contactId;
            item.name = cursor.getString(1);
            item.phone = cursor.getString(2);
            contacts.add(item);
        }
        cursor.close();
        return contacts;
    }

    public void removeContact(String contactId) {
        // Removes every row with this contact id, whatever its phone.
        getWritableDatabase().delete(TABLE_CONTACTS, "contact_id = ?", new String[]{contactId});
    }
}
