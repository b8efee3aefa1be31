package app.ui;

/**
 * Thrown when a style value is set under a key that styles do not know.
 */
public class StyleException extends Exception {
    /**
     * The message names the rejected key, as StyleData.set builds it.
     */
    public StyleException(String message) {
        super(message);
    }
}
