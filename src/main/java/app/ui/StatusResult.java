package app.ui;

/**
 * What a status check gave: success (nothing changed), or svn's status text or a message.
 */
public class StatusResult {
    /**
     * false until set.
     */
    private boolean success;

    /**
     * null until set.
     */
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
