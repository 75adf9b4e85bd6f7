package app.stream;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A minimal implementation of {@link Subscriber}.
 */
public abstract class BaseSubscriber implements Subscriber {

	public final ArrayList<Object> items;
	public final Snapshot state;

	public BaseSubscriber() {
		items = new ArrayList<>(1);
		state = new Snapshot(new CopyOnWriteArrayList(), 0 , 0);
	}

	/**
	 * Returns a new snapshot that shares this subscriber's entry list, with count and timestamp set to zero.
	 */
	@NonNull
	public final Snapshot createSnapshot(@NonNull final Token token) {
		// The new snapshot reuses this subscriber's entry list, so entries added through either
		// snapshot show in both.
		return new Snapshot(this.state.entries, 0, 0L);
	}

}
