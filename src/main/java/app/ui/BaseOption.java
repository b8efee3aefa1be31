package app.ui;

/**
 * Base type to make common declarations for options.
 */
public class BaseOption {
	/**
	 * Both fields start as false and null until set.
	 */
	private boolean active;
	private String label;

	
	/**
	 * Constructor for BaseOption.
	 */
	public BaseOption() {
		super();
	}


	/**
	 * Property to specify whether corresponding option is on or off.
	 */
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean flag) {
		active = flag;
	}


	/**
	 * Property for option label.
	 */
	public String getLabel() {
		return label;
	}
	public void setLabel(String value) {
		label = value;
	}


	/**
	 * Whether the step the option reports on succeeded, and its message when it did not.
	 */
	private boolean success;
	private String message;

	public boolean isSuccessful() {
		return success;
	}
	public void setSuccess(boolean flag) {
		success = flag;
	}

	public String getMessage() {
		return message;
	}
	public void setMessage(String value) {
		message = value;
	}
}
