package app.ui;

/**
 * A failure to read or find model elements.
 */
public class ModelException extends Exception {
    public ModelException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause in stack traces.
     */
    public ModelException(String message, Throwable cause) {
        super(message, cause);
    }
}
