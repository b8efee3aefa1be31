package app.ui;

/**
 * A message that only tells the host of a state of the program (a menu's state, a project
 * opened for teamwork); like a UiEvent it goes to the host through the host bridge.
 */
public abstract class UiNotification implements UiMessage {

    /**
     * Subclasses supply getEventName, consume and finish of UiMessage.
     */
    protected UiNotification() {
    }
}
