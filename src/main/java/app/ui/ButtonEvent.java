package app.ui;

import java.awt.event.ActionEvent;

/**
 * A press of a ButtonDialog's button: the dialog, the button's definition and the source event.
 */
public class ButtonEvent {
	private final ButtonDialog dialog;
	private final ButtonDefinition button;
	private final ActionEvent event;

	/**
	 * The event holds references only: the dialog, the button and the source event of one press.
	 */
	public ButtonEvent(ButtonDialog aDialog, ButtonDefinition aButton, ActionEvent anEvent) {
		dialog = aDialog;
		button = aButton;
		event = anEvent;
	}

	public ButtonDialog getDialog() {
		return dialog;
	}

	public ButtonDefinition getButton() {
		return button;
	}

	/**
	 * The source event also carries the press's modifiers and time.
	 */
	public ActionEvent getEvent() {
		return event;
	}
}
