/*
 * A value type made only of an id that can travel in a Parcel or Bundle. Two items are equal
 * exactly when ObjectUtils.areEqual holds for their ids, and hashCode uses only the id.
 */
package app.item;

import android.os.Parcel;
import android.os.Parcelable;

import util.ObjectUtils;

/**
 * One item of an ItemGroup, identified by its id.
 */
public final class Item implements Parcelable {
    public final String id;

    public Item(String id) {
        this.id = id;
    }

    public Item(Parcel in) {
        // Reads the single string in the same order that writeToParcel wrote it.
        id = in.readString();
    }

    @Override
    public boolean equals(Object another) {
        return another instanceof Item && ObjectUtils.areEqual(id, ((Item) another).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, so items without an id can still be hashed.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
        public Item createFromParcel(Parcel parcel) {
            return new Item(parcel);
        }

        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
