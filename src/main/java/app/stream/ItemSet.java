package app.stream;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * An <em>immutable</em> array of {@link ItemGroup}.
 */
public final class ItemSet implements Parcelable {

	/**
	 * Shared instance with a zero-length array; its length is 0.
	 */
	public static final ItemSet EMPTY = new ItemSet();
	public final ItemGroup[] items;
	public final int length;

	public int hash;

	/**
	 * Creates a new instance from given arguments as an array of {@link ItemGroup}.
	 * <p>
	 * The order of `items` is preserved and stored in {@code items}.
	 *
	 * @param items items represented as array of {@link ItemGroup}
	 */
	public ItemSet(@NonNull final ItemGroup... items) {
		// Keeps the caller's array itself; later writes to that array change this set.
		this.items = items;
		length = items.length;
	}

	public ItemSet(@NonNull final Parcel parcel) {
		// Reads the count, then each group, matching the order writeToParcel writes them.
		length = parcel.readInt();
		items = new ItemGroup[length];
		for (int i = 0; i < length; i++) {
			// ItemGroup's class loader is used to rebuild each element.
			items[i] = parcel.readParcelable(ItemGroup.class.getClassLoader());
		}
	}

	@Override
	public boolean equals(@Nullable final Object another) {
		if (this == another) {
			return true;
		}
		//noinspection SimplifiableIfStatement
		if (another == null || ItemSet.class != another.getClass()) {
			return false;
		}

		final ItemSet that = (ItemSet) another;
		return (length == that.length) && Arrays.equals(items, that.items);
	}

	@Override
	public int hashCode() {
		// Zero means not computed yet; a real hash of zero is recomputed on every call.
		if (hash == 0) {
			// No seed is added here, so an empty set hashes to 1 and an empty ItemGroup to 528.
			hash = Arrays.hashCode(items);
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
			dest.writeParcelable(items[i], 0);
		}
	}

	public static final Creator<ItemSet> CREATOR = new Creator<ItemSet>() {
		public ItemSet createFromParcel(final Parcel parcel) {
			return new ItemSet(parcel);
		}

		public ItemSet[] newArray(final int size) {
			return new ItemSet[size];
		}
	};
}
