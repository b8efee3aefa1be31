package app.ui;

/**
 * A command of the program: it begins, then finishes or aborts, and keeps a status code, a
 * message and its details. A standalone command that aborts with a message shows it to the user
 * in a dialog whose JOptionPane message type is the command's dialog mode (0 error, 1
 * information, 2 warning).
 */
public abstract class BaseCommand {

    public static final int READY = 0;
    public static final int RUNNING = 1;
    public static final int FINISHED = 2;
    public static final int ABORTED = 3;

    /**
     * The state starts READY, and begin, finish and abort set it without checking the state
     * before.
     */
    private int state = READY;
    private int statusCode;
    /**
     * With no mode set the mode is 0, so the dialog shows as an error.
     */
    private int dialogMode;
    private boolean standalone;
    private String message;
    private String details;

    public abstract void execute();

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setDialogMode(int dialogMode) {
        this.dialogMode = dialogMode;
    }

    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    public int getState() {
        return state;
    }

    public void begin() {
        state = RUNNING;
    }

    public void finish() {
        state = FINISHED;
    }

    public void abort() {
        state = ABORTED;
        // Only a standalone command with a message shows a dialog; the message is trimmed before
        // it is translated.
        if (standalone && message != null)
            DialogUtil.showMessageDialog(ActionController.getInstance().getParent(),
                    Localizer.getInstance().translate(message.trim()), AppInfo.baseName, dialogMode);
    }
}
