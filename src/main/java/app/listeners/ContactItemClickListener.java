/*
 * Restores a hidden contact when its list row is tapped. It writes the name and a home phone
 * number into a new raw contact in the device contacts, then deletes the row from the vault
 * database. Finally it refreshes the list, or shows the empty layout if nothing is left.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.sollevio.privatevault.ui.activity.FakeVaultActivity;

import adapters.ContactListAdapter;

public class ContactItemClickListener implements AdapterView.OnItemClickListener   {
    public final FakeVaultActivity activity;

    public ContactItemClickListener(FakeVaultActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Uri data = ContactsContract.Data.CONTENT_URI;
        // The new raw contact id links the name and phone rows written next.
        long contactID = activity.insertRawContact();
        activity.addContactName(data,contactID,activity.items.get(position).name);
        activity.addContactPhone(data,contactID,activity.items.get(position).phone,"home");
        // The database row is removed by the item's stored id before the item leaves the in-memory
        // list. After that, position no longer refers to it.
        activity.vaultDatabase.removeContact(activity.items.get(position).id);
        activity.items.remove(position);
        // A new adapter is built over the shorter list. If no items are left, the list is hidden
        // and the empty layout is shown.
        if(activity.items.size()>0){
            ContactListAdapter contactAdapter = new ContactListAdapter(activity, activity.items,activity.mediaType);
            activity.contactList.setAdapter(contactAdapter);
            activity.contactList.setVisibility(View.VISIBLE);
            if(activity.items.size()>0){
                activity.lout_no_files.setVisibility(View.GONE);
            }else{
                activity.lout_no_files.setVisibility(View.VISIBLE);
            }
            // Writes the remaining items back to the vault database after the removal.
            activity.vaultDatabase.saveContacts(activity.items);
            Log.e("database",activity.vaultDatabase.getContacts().toString());
            contactAdapter.notifyDataSetChanged();
        }else{
            activity.contactList.setVisibility(View.GONE);
            activity.lout_no_files.setVisibility(View.VISIBLE);
        }
        Toast.makeText(activity.getApplicationContext(),"New contact has been added, go back to previous page to see it in contacts list.",Toast.LENGTH_LONG).show();
    }
}
