package app.ui;

import javax.swing.JTextField;

/**
 * Edits a text: the row or column header text of a table, a text box's text.
 */
public class TextEditDialog extends ReportDialog {

	private final JTextField field = new JTextField(30);
	private String text;

	public TextEditDialog(DiagramController controller, String text) {
		this.text = text;
		// Null shows as an empty field; getText returns the initial value until apply runs.
		field.setText(text == null ? "" : text);
		add(field);
	}

	public String getTitle() {
		return "Edit Text";
	}

	protected void apply() {
		text = field.getText();
	}

	public String getText() {
		return text;
	}
}
