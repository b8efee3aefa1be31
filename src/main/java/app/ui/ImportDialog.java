package app.ui;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Import...: the text file to take into the report as a paragraph, and its format (0: plain
 * text, 1: HTML, whose tags are left out).
 */
public class ImportDialog extends ReportDialog {

	private final JTextField pathField = new JTextField(30);
	private final JComboBox<String> formatBox = new JComboBox<String>(new String[] { "Text", "HTML" });
	private String path;
	private int format;

	public ImportDialog() {
		// A two-by-two grid: each label beside its field.
		super.setLayout(new GridLayout(2, 2));
		add(new JLabel(Messages.get().text("File:")));
		add(pathField);
		add(new JLabel(Messages.get().text("Format:")));
		add(formatBox);
	}

	public String getTitle() {
		return "Import";
	}

	protected void apply() {
		// Read only on apply, so the getters give null and 0 before it.
		path = pathField.getText();
		// 0 for text, 1 for HTML, as in the box's list.
		format = formatBox.getSelectedIndex();
	}

	public String getPath() {
		return path;
	}

	public int getFormat() {
		return format;
	}
}
