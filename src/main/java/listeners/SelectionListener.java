/*
 * Callback given the index of the row just selected.
 */
package listeners;

/**
 * Told which row of a contact list was last selected.
 */
public interface SelectionListener {
    void onPositionSelected(int position);
}
