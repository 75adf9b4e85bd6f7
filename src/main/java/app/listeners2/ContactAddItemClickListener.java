/*
 * Handles a tap on a vaulted contact by writing it back into the device contacts provider, then
 * dropping it from the vault database and from the activity's in-memory contact list. The
 * activity's helpers first create a raw contact, then attach name and phone rows to its id, so
 * that order must hold. Afterwards the list view is rebuilt from the shortened list, or hidden in
 * favour of the empty-state layout when nothing remains.
 */
package app.listeners2;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.sollevio.privatevault.VaultActivity;

import adapters.ContactListAdapter;

public class ContactAddItemClickListener implements AdapterView.OnItemClickListener {
    private final VaultActivity activity;

    public ContactAddItemClickListener(VaultActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Uri dataUri = ContactsContract.Data.CONTENT_URI;

        // Runs first because the returned raw contact id links the name and number rows inserted
        // next.
        long rawContactId = activity.insertRawContact();

        activity.insertContactName(dataUri, rawContactId,
            activity.contactList.get(position).name);

        activity.insertContactNumber(dataUri,
            rawContactId, activity.contactList.get(position).phone,
            "home");

        // Reads the item at position before the list shrinks on the next step; swapped, it would
        // remove the following contact or go out of range on the last one.
        activity.vaultDatabase
            .removeContact(activity.contactList.get(position).id);

        activity.contactList
            .remove(position);

        if (activity.contactList.size() > 0) {
            BaseAdapter contactAdapter = new ContactListAdapter(
                activity, activity.contactList,
                activity.vaultType);
            activity.contactListView.setAdapter(contactAdapter);
            activity.contactListView.setVisibility(View.VISIBLE);
            if (activity.contactList.size() > 0) {
                activity.lout_no_files.setVisibility(View.GONE);
            } else {
                activity.lout_no_files.setVisibility(View.VISIBLE);
            }

            // The shortened list is written back whole, replacing the stored contacts.
            activity.vaultDatabase
                .saveContacts(activity.contactList);
            Log.e("database", activity.vaultDatabase.getContacts()
                .toString());
            contactAdapter.notifyDataSetChanged();
        } else {
            activity.contactListView.setVisibility(View.GONE);
            activity.lout_no_files.setVisibility(View.VISIBLE);
        }

        Toast.makeText(
            activity.getApplicationContext(),
            "New contact has been added, go back to previous page to see it in contacts list.",
            Toast.LENGTH_LONG).show();
    }
}
