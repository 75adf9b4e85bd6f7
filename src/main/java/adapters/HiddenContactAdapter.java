/*
 * Reuses ContactAdapter wholesale. Its own static selectedItems hides the parent's, and the
 * constructor points selection at it after the parent's field initialiser has run, so
 * hidden-contact picks never mix with device-contact picks.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import listeners.SelectionListener;
import models.ContactItem;

/**
 * The hidden contacts of HideContactActivity, the same rows and index as ContactAdapter, with a
 * selection of their own.
 */
public class HiddenContactAdapter extends ContactAdapter {
    public static ArrayList<ContactItem> selectedItems = new ArrayList<>();

    public HiddenContactAdapter(Context context, List<ContactItem> items, List<String> names, SelectionListener listener) {
        super(context, items, names, listener);
        selection = selectedItems;
    }
}
