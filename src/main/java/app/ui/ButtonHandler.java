package app.ui;

/**
 * What a ButtonDialog's button does when pressed.
 */
public interface ButtonHandler {
	/**
	 * Called once per press, with the dialog reachable through the event.
	 */
	void handle(ButtonEvent anEvent);
}
