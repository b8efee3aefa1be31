/*
 * A BaseOption with an extra required flag and a free text value, both plain properties with no
 * checks.
 */
package app.ui;

/**
 * Value object for named options.
 */
public class NamedOption extends BaseOption {
	private boolean required;
	private String text;

	public NamedOption() {
		super();
	}


	public boolean isRequired() {
		return required;
	}
	public void setRequired(boolean flag) {
		required = flag;
	}


	public String getText() {
		return text;
	}
	public void setText(String value) {
		text = value;
	}

}
