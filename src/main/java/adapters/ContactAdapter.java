/*
 * Binds a list of contacts to checkable rows and records the picks in a static list, so the
 * selection outlives this adapter and is seen by every ContactAdapter built later. items and names
 * run in parallel: names.get(i) gives the section initial for items.get(i). Each tap updates the
 * selection, the row's check and the listener. The section methods rebuild the list of initials on
 * every call, so each call costs time in proportion to the square of the list length.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevio.privatevault.R;

import java.util.ArrayList;
import java.util.List;

import app.fastscroll.SectionTitleProvider;
import listeners.SelectionListener;
import models.ContactItem;

/**
 * The device contacts of ContactListActivity: a row per contact with a check. A touch on a row
 * adds the contact to the shared selection, or takes it out again. The names give the initials of
 * the section index.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> implements SectionTitleProvider {
    public static ArrayList<ContactItem> selectedItems = new ArrayList<>();

    public Context context;
    public List<ContactItem> items = new ArrayList<>();
    public List<String> names = new ArrayList<>();
    public SelectionListener listener;
    /** The selection this adapter fills: its class's static selectedItems. */
    public List<ContactItem> selection = selectedItems;

    /**
     * Leaves items and names empty, so the adapter shows no rows and its null context and listener
     * are never reached.
     */
    public ContactAdapter() {
    }

    public ContactAdapter(Context context, List<ContactItem> items, List<String> names, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.names = names;
        this.listener = listener;
    }

    public static class ContactHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CheckBox check;

        public ContactHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.contact_row_name);
            check = view.findViewById(R.id.contact_row_check);
        }
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_select_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ContactHolder holder, int position) {
        final ContactItem item = items.get(position);
        holder.nameText.setText(item.name);
        // Recomputed from the selection on every bind, so a recycled row never keeps the check of
        // the contact it showed before. Membership is decided by the list's contains, that is by
        // ContactItem's equals.
        item.selected = selection.contains(item);
        holder.check.setChecked(item.selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles membership: a contact already in the selection is taken out, and any
                // other contact is added.
                item.selected = !selection.contains(item);
                if (item.selected) {
                    selection.add(item);
                } else {
                    selection.remove(item);
                }
                holder.check.setChecked(item.selected);
                listener.onPositionSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getSectionTitle(int position) {
        String name = names.get(position);
        // An empty or null name files under "#", while "bob" files under "B".
        return name == null || name.isEmpty() ? "#" : String.valueOf(Character.toUpperCase(name.charAt(0)));
    }

    /** The initials of the names, each once, in list order. */
    @Override
    public Object[] getSections() {
        // Keeps first-appearance order, not alphabetical order: the names "bob", "Bea", "al" give
        // the sections B, A.
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            if (!sections.contains(getSectionTitle(i))) {
                sections.add(getSectionTitle(i));
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        Object[] sections = getSections();
        for (int i = 0; i < names.size(); i++) {
            if (getSectionTitle(i).equals(sections[sectionIndex])) {
                // Returns the first row with that initial; with the names above, section 1 ("A")
                // gives position 2.
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        Object[] sections = getSections();
        for (int i = 0; i < sections.length; i++) {
            // With the names above, position 1 ("Bea") has the initial B and so falls in section
            // 0.
            if (sections[i].equals(getSectionTitle(position))) {
                return i;
            }
        }
        return 0;
    }
}
