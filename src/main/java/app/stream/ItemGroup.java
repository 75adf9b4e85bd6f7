/*
 * A Parcelable array of Item objects, compared and hashed by its elements. It is built only from a
 * Parcel holding the count followed by each item, the same order writeToParcel writes.
 */
package app.stream;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.item.Item;

import java.util.Arrays;

@SuppressWarnings("unused")
public final class ItemGroup implements Parcelable{

    public final Item[] items;
    public final int length;

    public int hash;

    public ItemGroup(@NonNull final Parcel parcel) {
        length = parcel.readInt();
        items = new Item[length];
        for (int i = 0; i < length; i++) {
            items[i] = parcel.readParcelable(Item.class.getClassLoader());
        }
    }

    @Override
    public boolean equals(@Nullable final Object another) {
        if (this == another) {
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (another == null || ItemGroup.class != another.getClass()) {
            return false;
        }

        final ItemGroup that = (ItemGroup) another;
        // Equal only to another ItemGroup of exactly this class, with the same length and pairwise
        // equal items.
        return (length == that.length) && Arrays.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        if (hash == 0) {
            // Zero marks the hash as not yet computed, so a group whose hash comes to zero
            // recomputes it on every call. The 527 offset is added to Arrays.hashCode of the
            // items.
            hash = 527 + Arrays.hashCode(items);
        }
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(length);
        for (int i = 0; i < length; i++) {
            // Each item is written with flags 0, regardless of the incoming flags.
            dest.writeParcelable(items[i], 0);
        }
    }

    public static final Parcelable.Creator<ItemGroup> CREATOR = new Parcelable.Creator<ItemGroup>() {
        public ItemGroup createFromParcel(final Parcel parcel) {
            return new ItemGroup(parcel);
        }

        public ItemGroup[] newArray(final int size) {
            return new ItemGroup[size];
        }
    };
}
