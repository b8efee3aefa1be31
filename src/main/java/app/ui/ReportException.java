package app.ui;

/**
 * A failure while publishing a project's pages.
 */
public class ReportException extends Exception {
    /**
     * The message becomes the cause's toString, or null for a null cause.
     */
    public ReportException(Throwable cause) {
        super(cause);
    }
}
