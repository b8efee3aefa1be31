package app.ui;

import java.awt.Component;
import java.io.File;

/**
 * HTML reports: no file of this program writes report items as HTML, so the export says so.
 */
public class HtmlExporter extends Exporter {

	public int getType() {
		// HTML reports sit under this type number among the exporters.
		return 3;
	}

	protected String getExtension() {
		return "html";
	}

	protected void write(RdItem root, ReportInfo info, File file, File folder) {
		ActionController.getInstance().showNotIncluded("HTML report generation");
	}

	/** Stand-in: tells the user HTML reports are not part of this program. */
	public void export(DocumentBody model, Component parent, boolean fromProject, ModelContext2 mc) {
		// write reads none of root, file or folder, so nulls are passed for them.
		write(null, model.getReportInfo(), null, null);
	}
}
