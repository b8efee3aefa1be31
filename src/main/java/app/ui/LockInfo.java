package app.ui;

/**
 * What the Perforce server says of a project's lock: who holds it, empty when nobody does.
 */
public class LockInfo {
    private final String message;

    public LockInfo(String message) {
        // Kept as given; the server's text is not parsed.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
