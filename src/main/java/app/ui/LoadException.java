package app.ui;

/**
 * Stored data that cannot be read back, such as a required reference to a missing element.
 */
public class LoadException extends Exception {
    public LoadException(String message) {
        // Only a message; no cause is chained.
        super(message);
    }
}
