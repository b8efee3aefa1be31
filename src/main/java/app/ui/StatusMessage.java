package app.ui;

/**
 * A notice for the status bar, shown for a few seconds.
 */
public class StatusMessage extends BasicNotice {

    public StatusMessage(String text) {
        setText(text);
        // The duration is in seconds. StatusUpdater multiplies it by 1000 for its timer.
        setDuration(5);
    }
}
