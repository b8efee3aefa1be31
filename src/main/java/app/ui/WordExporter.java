package app.ui;

import java.io.File;

/**
 * Writes a report as a Word document (.docx).
 */
public class WordExporter extends Exporter {

	public int getType() {
		return 2;
	}

	protected String getExtension() {
		return "docx";
	}

	protected void write(RdItem root, ReportInfo info, File file, File folder) throws Exception {
		RenderContext2 rC = new RenderContext2(new RdDocument(info, root), folder);
		XmlDocument doc = new XmlDocument();
		GroupItemHandler2.handleAll(root, DocxFormat.createBody(doc), rC);
		DocxFormat.write(file, doc, rC);
	}
}
