package app.ui;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Export: the file to write, the report's title and whether a cover page is generated from it.
 */
public class ExportDialog extends ReportDialog {

	private final DocumentBody model;
	private final int type;
	private final JTextField pathField = new JTextField(30);
	private final JTextField titleField = new JTextField(30);
	private final JCheckBox coverBox = new JCheckBox(Messages.get().text("Generate cover page"));

	public ExportDialog(DocumentBody model, int type, DiagramController controller) {
		this.model = model;
		this.type = type;
		ReportInfo info = model.getReportInfo();
		// A null path shows as an empty field. apply turns an empty field back into null, so the
		// exporter asks for a file.
		pathField.setText(info.getOutputPath(type) == null ? "" : info.getOutputPath(type));
		titleField.setText(info.getTitle() == null ? "" : info.getTitle());
		coverBox.setSelected(info.hasCover());
		// Three rows of two cells; the cover box sits alone in the last row.
		setLayout(new GridLayout(3, 2));
		add(new JLabel(Messages.get().text("Output file:")));
		add(pathField);
		add(new JLabel(Messages.get().text("Title:")));
		add(titleField);
		add(coverBox);
	}

	public String getTitle() {
		// Types as in Exporter: 1 PDF, 2 Word; any other value is taken as HTML.
		return type == 1 ? "Export PDF" : type == 2 ? "Export Word" : "Export HTML";
	}

	protected void apply() {
		ReportInfo info = model.getReportInfo();
		info.setOutputPath(type, pathField.getText().length() == 0 ? null : pathField.getText());
		// The title is kept even when empty, and a cover page is then made with an empty title.
		info.setTitle(titleField.getText());
		info.setCover(coverBox.isSelected());
	}
}
