package app.ui;

/**
 * A notice of plain text.
 */
public class BasicNotice implements Notice {

    private String text;
    private int duration;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * The value is in seconds. No range is checked, so zero or negative is stored as given.
     */
    public void setDuration(int seconds) {
        this.duration = seconds;
    }

    public int getDuration() {
        return duration;
    }
}
