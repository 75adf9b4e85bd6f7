/*
 * Lists the contacts kept in ContactDatabase, loaded synchronously in onCreate, and lets the user
 * restore the selected ones to the device. HiddenContactAdapter shows hiddenContacts together with
 * a parallel names list, and keeps the selection in its static selectedItems, which is cleared
 * when this screen is created. For each selected item, unhiding parses its phone and email JSON
 * back into lists and inserts a new provider contact through restoreContact. Only when that
 * succeeds is the item dropped from both lists and its row deleted from the local contacts table.
 * Afterwards the adapter is refreshed and ContactActivity is started. A layout listener hides the
 * unhide button while the visible frame has shrunk by more than 150 pixels.
 */
package com.sollevio.privatevault.Contacts.Activity;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollevio.privatevault.R;
import com.sylversky.indexablelistview.widget.IndexableRecyclerView;

import androidx.appcompat.app.AlertDialog;
import common.BaseActivity;

import adapters.HiddenContactAdapter;

import listeners.SelectionListener;

import models.ContactItem;

import storage.ContactDatabase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HideContactActivity extends BaseActivity implements SelectionListener {
    /**
     * Assigned in onCreate from ContactDatabase before the adapter is created, and serves as the
     * adapter's backing list, so removals here remove rows once the adapter is notified.
     */
    public List<ContactItem> hiddenContacts;
    public IndexableRecyclerView recyclerView;
    public HiddenContactAdapter adapter;
    public ImageView unhideButton,backButton;
    public int position;
    public RelativeLayout infoLayout;

    /**
     * Built from hiddenContacts in the order the database returns them; no sort is applied on this
     * screen.
     */
    public List<String> names = new ArrayList<>();
    public SelectionListener listener;


    public ContactDatabase database = new ContactDatabase(this);

    @Override
    public void onBackPressed() {
       super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_contact);
        listener = this;

        recyclerView = findViewById(R.id.hidecontact_recyclerView);
        recyclerView.setInvisibleIndexer(false);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        unhideButton = findViewById(R.id.tv_unhidephone);
        // Read on the UI thread, before any list setup that depends on it.
        hiddenContacts = database.loadHiddenContacts();
        infoLayout = findViewById(R.id.relinfo);

        unhideButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // With an empty selection, only a toast is shown.
                if (HiddenContactAdapter.selectedItems.size()>0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(HideContactActivity.this);
                    builder.setTitle("Unhide This Contact!");
                    builder.setMessage("Are you Sure you want to Unhide this contact?");
                    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {                        public void onClick(DialogInterface dialog, int which) {
                            // Each selected item is restored, then removed from the list and its
                            // name from names, and then its row is deleted from the local contacts
                            // table.
                            for (int i=0;i<HiddenContactAdapter.selectedItems.size();i++){

                                ArrayList<String> newPhones = new ArrayList<>();
                                ArrayList<String> newEmails = new ArrayList<>();



                                try {
                                    // Reads the {"phones":[...]} and {"emailid":[...]} shapes
                                    // written by ContactListActivity; for example,
                                    // {"phones":["a","b"]} gives newPhones [a, b].
                                    JSONArray phoneArray = new JSONObject(HiddenContactAdapter.selectedItems.get(i).phonesJson).optJSONArray("phones");
                                    for (int j=0;j<phoneArray.length();j++){
                                        Log.e("itemstring==>",""+phoneArray.getString(j));
                                        newPhones.add(phoneArray.getString(j));

                                    }
                                    JSONArray emailArray = new JSONObject(HiddenContactAdapter.selectedItems.get(i).emailsJson).optJSONArray("emailid");
                                    for (int j=0;j<emailArray.length();j++){
                                        Log.e("itemstring==>",""+emailArray.getString(j));
                                        newEmails.add(emailArray.getString(j));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Restoring comes before the local row is deleted, so the stored
                                // copy is still present while the provider inserts run, and it is
                                // kept when they fail.
                                if (!restoreContact(newPhones, newEmails,HiddenContactAdapter.selectedItems.get(i).name)) {
                                    continue;
                                }
                                // Removal uses equals on the same objects that the adapter placed
                                // in selectedItems, and the name is removed from names by its
                                // first match.
                                hiddenContacts.remove(HiddenContactAdapter.selectedItems.get(i));
                                names.remove(HiddenContactAdapter.selectedItems.get(i).name);

                                String contactId = HiddenContactAdapter.selectedItems.get(i).id;
                                // A writable handle is opened and closed for each item. The id is
                                // passed as a bound argument rather than concatenated into the
                                // SQL.
                                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                writableDatabase.execSQL("delete from contacts where con_id = ?", new Object[]{contactId});
                                writableDatabase.close();

                            }
                            // A single notify after the loop refreshes every row removed during
                            // it.
                            adapter.notifyDataSetChanged();
                            startActivity(new Intent(HideContactActivity.this, ContactActivity.class));
                        }
                    };
                    builder.setPositiveButton(R.string.callLog_delDialog_yes, positiveListener);
                    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    };
                    builder.setNegativeButton(R.string.callLog_delDialog_no, negativeListener);
                    builder.create().show();
                } else {
                    Toast.makeText(HideContactActivity.this, "Selecte the contact bumber", Toast.LENGTH_LONG).show();
                }
            }
        });





        // One name per hidden contact, in list order, so names.get(i) describes
        // hiddenContacts.get(i).
        for (int i = 0; i < hiddenContacts.size(); i++) {
            names.add(hiddenContacts.get(i).name);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // With no hidden contacts, only the info layout is made visible.
        if (hiddenContacts.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            unhideButton.setVisibility(View.VISIBLE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }

        adapter = new HiddenContactAdapter(getApplicationContext(), hiddenContacts, names, listener);
        adapter.names = names;
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The selection list is static and outlives activity instances, so clearing it here starts
        // this screen with nothing selected.
        HiddenContactAdapter.selectedItems.clear();


        final View decorView = getWindow().getDecorView();
        // Setup a listener for the layout changes of the decorView
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Reused for every layout pass; previousHeight of 0 marks the first pass, which only
            // records the height.
            private final Rect visibleFrame = new Rect();
            private int previousHeight = 0;

            @Override
            public void onGlobalLayout() {
                // Retrieve the current visible frame of the decorView
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int currentHeight = visibleFrame.height();
                if (previousHeight != 0) {
                    // Example: a height drop from 1800 to 1000 exceeds the 150-pixel margin and
                    // hides the button, while a rise by more than 150 shows it again.
                    if (previousHeight > (currentHeight + 150)) {
                        unhideButton.setVisibility(View.INVISIBLE);

                    } else if ((previousHeight + 150) < currentHeight) {
                        unhideButton.setVisibility(View.VISIBLE);

                    }
                }

                previousHeight = currentHeight;
            }
        });

    }

    /**
     * Inserts a new raw contact instead of reviving the deleted one, so the restored contact gets
     * a new id. Empty lists give a contact with only a name. Returns false when an insert fails.
     */
    public boolean restoreContact(ArrayList<String> phones, ArrayList<String> emails, String name) {




        Log.d("Phones", "" + phones.size());
        Log.d("emailarray", "" + emails.size());
        try {
            ContentValues values = new ContentValues();
            Uri dataUri = ContactsContract.Data.CONTENT_URI;
            // Empty values create a bare raw contact, and the id parsed from the returned URI
            // links every data row inserted below. If the provider returns null, parseId throws,
            // and the method returns false.
            Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
            long rawContactId = ContentUris.parseId(rawContactUri);


                // The same ContentValues object is reused: it is still empty here, and each loop
                // clears it before filling in a new row.
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
                getContentResolver().insert(dataUri, values);

                for (int i = 0; i < phones.size(); i++) {
                    Log.d("Phones", "" + phones.get(i));
                    values.clear();
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    // Every restored number is stored as TYPE_HOME, and every email below also as
                    // TYPE_HOME, since the saved JSON holds only the values, not their types.
                    values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_HOME);
                    values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phones.get(i));
                    getContentResolver().insert(dataUri, values);

                }
                for (int j = 0; j < emails.size(); j++) {
                    values.clear();
                    values.put(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                    values.put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_HOME);
                    values.put(ContactsContract.CommonDataKinds.Email.ADDRESS, emails.get(j));
                    getContentResolver().insert(dataUri, values);
                }


                // Any insert that throws after the raw contact was created still leaves the rows
                // already inserted in the provider; false only stops the caller's local deletion.
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPositionSelected(int selectedPosition) {
        position = selectedPosition;
        Log.e("pooss",""+position);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
