package app.ui;

/**
 * A status-bar notice of a kind (4 a warning), shown for ten seconds.
 */
public class Notification extends BasicNotice {

    /**
     * The type is 0 until setType changes it.
     */
    private int type;

    public Notification() {
        // The duration is ten seconds by default; setDuration can still change it.
        setDuration(10);
    }

    public void setMessage(String message) {
        setText(message);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
