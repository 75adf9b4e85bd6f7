package app.stream;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a list of entries together with a count and a timestamp.
 */
public final class Snapshot {

    /**
     * Holds the list passed to the constructor, not a copy; snapshots built from the same list
     * share its entries.
     */
    public final CopyOnWriteArrayList<Object> entries;
    public final int count;
    public final long timestamp;

    /**
     * Creates a new instance with given values.
     *
     * @param entries the entry list
     */
    public Snapshot(final CopyOnWriteArrayList entries, final int count, final long timestamp) {
        this.entries = entries;
        this.count = count;
        this.timestamp = timestamp;
    }
}
