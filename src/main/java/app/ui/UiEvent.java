package app.ui;

/**
 * A message about something the program did, posted to the host through the host bridge.
 */
public abstract class UiEvent implements UiMessage {

    /**
     * Subclasses supply the event name, consume and finish.
     */
    protected UiEvent() {
    }
}
