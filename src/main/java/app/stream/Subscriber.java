package app.stream;

/**
 * Marker interface that holds the token type used by {@link BaseSubscriber#createSnapshot(Token)}.
 */
public interface Subscriber {

	/**
	 * Token passed to {@link BaseSubscriber#createSnapshot(Token)}.
	 */
	public static final class Token {
	}
}
