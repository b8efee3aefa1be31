package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes a report as PDF: its pages cut into XSL-FO files, joined and printed by FOP.
 */
public class PdfExporter extends Exporter {

	public int getType() {
		return 1;
	}

	protected String getExtension() {
		return "pdf";
	}

	protected void write(RdItem root, ReportInfo info, File file, File folder) throws Exception {
		// Pages are rendered into folder before the output file is opened, so a rendering failure
		// leaves no file behind.
		File[] files = new PagesToFilesRenderer().renderPages(new Bookmark(), new PageContext(new ExportContext(info), root, folder));
		try (OutputStream out = new FileOutputStream(file)) {
			FoBuilder.writePdf(files, info, out);
		} catch (Exception e) {
			// The stream is already closed here, so the partial PDF can be deleted before the
			// error is passed on.
			file.delete();
			throw e;
		}
	}
}
