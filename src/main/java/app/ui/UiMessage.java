package app.ui;

/**
 * A message the host bridge carries to the embedding host: its event name picks the command
 * handler that turns it into text; consume marks it taken, finish ends it after the host's answer.
 */
public interface UiMessage {

    public String getEventName();

    /**
     * Marks the message taken; finish is a separate step that follows the host's answer.
     */
    public void consume();

    public void finish();
}
