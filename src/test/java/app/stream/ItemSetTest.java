/*
 * Checks ItemSet and ItemGroup parcelling and equality. It also checks that a BaseSubscriber's
 * snapshot works on the subscriber's own entry list. Equality is order-sensitive at both levels:
 * swapping items in a group, or groups in a set, makes them unequal.
 */
package app.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import app.item.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemSetTest {

    static ItemGroup group(String... ids) {
        Parcel parcel = Parcel.obtain();
        // Writes the count and then each Item as a Parcelable, then rewinds before reading, which
        // is the layout ItemGroup.CREATOR reads.
        parcel.writeInt(ids.length);
        for (String id : ids) {
            parcel.writeParcelable(new Item(id), 0);
        }
        parcel.setDataPosition(0);
        return ItemGroup.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void parcelRoundTripKeepsOrderAndEquality() {
        ItemSet set = new ItemSet(group("a", "b"), group("c"));
        Parcel parcel = Parcel.obtain();
        set.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ItemSet copy = ItemSet.CREATOR.createFromParcel(parcel);

        assertEquals(set, copy);
        assertEquals(set.hashCode(), copy.hashCode());
        assertEquals(2, copy.length);
        assertEquals(new Item("b"), copy.items[0].items[1]);
        assertNotEquals(group("a", "b"), group("b", "a"));
        assertNotEquals(set, new ItemSet(group("c"), group("a", "b")));
        // Fixes the exact hashes of an empty group and of EMPTY, so any change to either hash
        // formula fails here.
        assertEquals(528, group().hashCode());
        assertEquals(1, ItemSet.EMPTY.hashCode());
    }

    @Test
    public void snapshotsShareTheSubscribersEntries() {
        BaseSubscriber subscriber = new BaseSubscriber() {};
        Snapshot snapshot = subscriber.createSnapshot(new Subscriber.Token());
        snapshot.entries.add("entry");
        // The snapshot holds the same list object, not a copy, so an entry added through it is
        // seen by the subscriber. count is not touched and stays 0.
        assertSame(subscriber.state.entries, snapshot.entries);
        assertEquals(1, subscriber.state.entries.size());
        assertEquals(0, snapshot.count);
    }
}
