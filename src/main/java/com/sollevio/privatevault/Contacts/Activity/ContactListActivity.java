/*
 * Loads the device contacts that have a phone number and lists them so the user can pick some to
 * hide. The loading runs on a background AsyncTask: each contact becomes a ContactItem holding its
 * id, its name, and its phones and emails as JSON. The list is then sorted and a parallel names
 * list is built, and both are passed to ContactAdapter. The selection lives in the static
 * ContactAdapter.selectedItems, which this activity clears on resume and after hiding. Hiding
 * stores the selected items in ContactDatabase, deletes their raw contacts from the provider,
 * drops them from the lists, and opens ContactActivity.
 */
package com.sollevio.privatevault.Contacts.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollevio.privatevault.R;
import com.sylversky.indexablelistview.widget.IndexableRecyclerView;

import common.BaseActivity;

import comparators.ContactComparator;

import adapters.ContactAdapter;

import listeners.SelectionListener;

import models.ContactItem;

import storage.ContactDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactListActivity extends BaseActivity implements SelectionListener {
    /**
     * Appended to by loadContacts on the background thread and sorted in onPostExecute; the
     * adapter is built over this same list, so removing an item here and notifying the adapter
     * removes its row.
     */
    public ArrayList<ContactItem> contacts = new ArrayList<>();
    public ImageView backButton,insertButton;
    /**
     * Reassigned with a new list for each contact inside loadContacts, so after loading it holds
     * only the last processed contact's numbers; emails below works the same way.
     */
    public ArrayList<String>phoneNumbers;
    public ArrayList<String>emails;
    public RelativeLayout infoLayout;

    public IndexableRecyclerView recyclerView;
    public ContactAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Set from the adapter's SelectionListener callback; in this class it is only logged.
     */
    public int position;

    public SelectionListener listener;
    /**
     * Filled after the sort, one entry per contact in the same order, so index i here names
     * contacts.get(i) until the hide handler removes entries from both.
     */
    public List<String> names = new ArrayList<>();
    /**
     * Built at field initialisation with this activity as its context, before onCreate runs.
     */
    public ContactDatabase database = new ContactDatabase(this);

    @Override
    public void onBackPressed() {
       super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        listener = this;
        hideKeyboard(ContactListActivity.this);

        recyclerView = findViewById(R.id.contactlist_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setInvisibleIndexer(false);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        insertButton = findViewById(R.id.tv_insertphone);
        infoLayout = findViewById(R.id.relinfo);

        // The selection is a static list shared with ContactAdapter, so its size is read from the
        // adapter class rather than from this activity.
        Log.e("temp_sise==>",""+ContactAdapter.selectedItems.size());
        insertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("temp_sise==>",""+ContactAdapter.selectedItems.size());
                // With nothing selected, a toast is shown and no dialog opens.
                if (ContactAdapter.selectedItems.size()>0){

                    AlertDialog.Builder builder = new AlertDialog.Builder(ContactListActivity.this);
                    builder.setTitle("Hide This Contact!");
                    builder.setMessage("Are you Sure you want to Hide this contact?")
                            .
                                    setPositiveButton(R.string.callLog_delDialog_yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The items are written to the local database before
                                            // the provider rows are deleted, so a stored copy
                                            // exists by the time the contacts leave the device
                                            // list.
                                            database.addContacts(ContactAdapter.selectedItems);
                                            deleteRawContacts(ContactAdapter.selectedItems);
                                            // remove(Object) drops the first entry equal to each
                                            // selected item, and to its name in names, keeping both
                                            // lists and the shown rows in step with what was just
                                            // deleted.
                                            for (int i=0;i<ContactAdapter.selectedItems.size();i++){
                                                contacts.remove(ContactAdapter.selectedItems.get(i));
                                                names.remove(ContactAdapter.selectedItems.get(i).name);
                                            }
                                            adapter.notifyDataSetChanged();
                                            // Cleared only after the loop, because the loop walks
                                            // this same static list; clearing it earlier would
                                            // skip every removal.
                                            ContactAdapter.selectedItems.clear();

                                            startActivity(new Intent(ContactListActivity.this, ContactActivity.class));
                                        }
                                    })
                            .setNegativeButton(R.string.callLog_delDialog_no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });


                    builder.create().show();
                } else {
                    Toast.makeText(ContactListActivity.this, "Selecte the contact number", Toast.LENGTH_LONG).show();
                }

            }
        });



        // onPreExecute runs on the UI thread, showing an indeterminate, non-cancelable progress
        // dialog and emptying contacts. doInBackground calls loadContacts off the UI thread, and
        // onPostExecute sorts the list and builds the adapter back on the UI thread.
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                progressDialog = ProgressDialog.show(ContactListActivity.this, "Loading..", "Please Wait", true, false);
                contacts.clear();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                loadContacts();
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {



                recyclerView.setHasFixedSize(true);
                // This replaces the vertical LinearLayoutManager set in onCreate with a default
                // one, which is also vertical.
                recyclerView.setLayoutManager(new LinearLayoutManager(ContactListActivity.this));
                // Sorting has to happen before names is built, so that both lists share one order.
                Collections.sort(contacts, new ContactComparator(this));
                for (int i = 0; i < contacts.size(); i++) {
                    names.add(contacts.get(i).name);
                }
                // For an empty result, only the info layout is made visible; the list and the
                // insert button keep whatever visibility the layout file gives them.
                if (contacts.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    insertButton.setVisibility(View.VISIBLE);


                } else {
                    infoLayout.setVisibility(View.VISIBLE);
                }

                // The adapter exists only from this point on, so the hide handler, which calls
                // adapter.notifyDataSetChanged, depends on loading having finished.
                adapter = new ContactAdapter(getApplicationContext(), contacts, names, listener);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                progressDialog.dismiss();
            }
        };

        asyncTask.execute();


        // Detects the soft keyboard from changes in the visible frame height. The first call only
        // records the height, because previousHeight starts at 0. For example, if the height goes
        // from 1800 to 1000, then 1800 > 1000 + 150, so the button is hidden; if it goes back from
        // 1000 to 1800, then 1000 + 150 < 1800, so it is shown again. Changes of 150 pixels or
        // less leave the button as it is.
        final View decorView = getWindow().getDecorView();
        // Setup a listener for the layout changes of the decorView
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            private int previousHeight = 0;

            @Override
            public void onGlobalLayout() {
                // Retrieve the current visible frame of the decorView
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int currentHeight = visibleFrame.height();
                if (previousHeight != 0) {
                    if (previousHeight > (currentHeight + 150)) {
                        insertButton.setVisibility(View.INVISIBLE);

                    } else if ((previousHeight + 150) < currentHeight) {
                        insertButton.setVisibility(View.VISIBLE);

                    }
                }

                previousHeight = currentHeight;
            }
        });
    }


    /**
     * Queries every row in Contacts and, for each contact flagged with HAS_PHONE_NUMBER, runs two
     * more queries by CONTACT_ID: one for its phone rows and one for its email rows. Contacts
     * without a phone are never added. The method appends to contacts without clearing it; the
     * clearing happens in onPreExecute.
     */
    public void loadContacts() {
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // A null cursor counts as zero rows, so the loop is skipped, and the close below checks
        // for null again.
        int count=(cursor != null ? cursor.getCount() : 0);

        if (count > 0) {

            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                ContactAdapter nameAdapter = new ContactAdapter();
                nameAdapter.names = names;
                nameAdapter.notifyDataSetChanged();


                int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (phoneCount > 0) {
                    Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    // A contact with numbers [a, b] ends up with phonesJson {"phones":["a","b"]};
                    // HiddenContactAdapter code reads the same key back when restoring.
                    phoneNumbers = new ArrayList<>();
                    JSONObject obj_phone = new JSONObject();

                    while (pCur.moveToNext()) {

                        String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        Log.e("phonenumber", "" + phoneNo);
                        phoneNumbers.add(phoneNo);
                    }
                    ContactItem contactItem = new ContactItem();
                    contactItem.name = name;
                    try {
                        obj_phone.put("phones", new JSONArray(phoneNumbers));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    contactItem.phonesJson = obj_phone.toString();
                    contactItem.id = id;
                    contactItem.selected = false;


                    emails = new ArrayList<>();
                    // This re-reads the same _ID column as id above, so the email query targets
                    // the same contact.
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    Cursor emailCursor = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    JSONObject obj_email = new JSONObject();

                    while (emailCursor.moveToNext()) {
                        String email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        Log.e("Email", "" + email);
                        // Null addresses are skipped, so a contact with no email rows gets
                        // emailsJson {"emailid":[]} rather than a missing key.
                        if (email != null) {
                            emails.add(email );
                        }
                    }
                    try {
                        obj_email.put("emailid", new JSONArray(emails));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String jsonEmail = obj_email.toString();
                    Log.e("JsonEmail", jsonEmail);
                    contactItem.emailsJson = jsonEmail;
                    // The add sits inside the phone branch, so only contacts with at least one
                    // phone reach the list.
                    contacts.add(contactItem);


                    // Both per-contact cursors are closed at the end of each iteration, and the
                    // outer cursor is closed after the loop.
                    emailCursor.close();
                    pCur.close();

                }

            }

        }
        if (cursor != null) {
            cursor.close();
        }
    }




    /**
     * Builds one delete for each item, removing every raw contact whose CONTACT_ID equals the
     * item's id, which comes from Contacts._ID. Each delete is applied in its own batch as it is
     * built, and ops is cleared after a successful batch. Exceptions are printed and the loop
     * carries on with the next item.
     */
    public void deleteRawContacts(ArrayList<ContactItem> dialerContacts ) {
        int cnt = dialerContacts.size();
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        for (int i = 0; i < cnt; i++) {
            String[] ids = new String[]{dialerContacts.get(i).id};

            Log.e("idarrraylist==>",""+ids);
            ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                    .withSelection(ContactsContract.RawContacts.CONTACT_ID + " = ?", ids)
                    .build());
            try {
                getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
                ops.clear();
            } catch (OperationApplicationException e) {
                e.printStackTrace();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Called from onCreate right after setContentView. When nothing has focus, the fallback View
     * is not attached to any window, so its token is what gets passed to hideSoftInputFromWindow.
     */
    public void hideKeyboard(ContactListActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onPositionSelected(int selectedPosition) {
        position = selectedPosition;
        Log.e("pooss",""+position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The switch has only a default branch, so every menu item goes to the superclass handler.
        switch (item.getItemId()) {


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ContactAdapter.selectedItems.clear();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
