/*
 * Feeds a ListView the platform's two-line row, with the name above the phone number, for each
 * contact in the caller's list. The list is kept as passed and read on every call, so changes show
 * once the caller notifies the adapter. Item ids are simply positions.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import models.ContactItem;

/**
 * Rows of the vault's contact list: each hidden contact's name and phone number.
 */
public class ContactListAdapter extends BaseAdapter {
    public final Context context;
    public final List<ContactItem> items;
    public final String type;

    public ContactListAdapter(Context context, List<ContactItem> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the two-line layout, so a row is inflated only when none is
        // given. Both texts are then overwritten for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).name);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(items.get(position).phone);
        return convertView;
    }
}
