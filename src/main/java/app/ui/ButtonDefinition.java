package app.ui;

/**
 * One button of a ButtonDialog: its label, mnemonic, an optional handler and whether it is the
 * default or the cancel button.
 */
public class ButtonDefinition {
	private final String label;
	private final char mnemonic;
	private final ButtonHandler handler;
	private final boolean isDefault;
	private final boolean isCancel;

	/**
	 * Nothing is checked: the handler may be null, and both default and cancel may be true.
	 */
	public ButtonDefinition(String aLabel, char aMnemonic, ButtonHandler aHandler, boolean aDefault,
			boolean aCancel) {
		label = aLabel;
		mnemonic = aMnemonic;
		handler = aHandler;
		isDefault = aDefault;
		isCancel = aCancel;
	}

	public String getLabel() {
		return label;
	}

	public char getMnemonic() {
		return mnemonic;
	}

	public ButtonHandler getHandler() {
		return handler;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public boolean isCancel() {
		return isCancel;
	}
}
