/*
 * Sorts contacts alphabetically by name with case ignored, so "alice" comes before "Bob".
 */
package comparators;

import java.util.Comparator;

import models.ContactItem;

/**
 * Orders contacts by name, ignoring case.
 */
public class ContactComparator implements Comparator<ContactItem> {
    public final Object owner;

    public ContactComparator(Object owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ContactItem first, ContactItem second) {
        // Names that differ only in case, such as "ann" and "Ann", compare as 0.
        return first.name.compareToIgnoreCase(second.name);
    }
}
