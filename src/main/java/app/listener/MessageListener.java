package app.listener;

/**
 * Receives a message string.
 */
public interface MessageListener {
	/**
	 * SectionListener extends this, so section listeners must also implement onMessage.
	 */
	void onMessage(String message);
}
