package app.ui;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;

/**
 * Writes a report to a file (1: PDF, 2: Word): the report's items are put together, then
 * rendered into the file its settings name, asked for when none is set.
 */
public abstract class Exporter {

	public abstract int getType();

	protected abstract String getExtension();

	protected abstract void write(RdItem root, ReportInfo info, File file, File folder) throws Exception;

	/**
	 * The report's items: the generated cover page (when set), then each included element's.
	 */
	static RdItem buildRoot(DocumentBody model, ModelContext2 mc) {
		RdItem root = new RdItem("RDReport");
		ReportInfo info = model.getReportInfo();
		if (info.hasCover()) {
			String title = info.getTitle() == null ? "" : info.getTitle();
			// The cover comes first, so it is the report's first item.
			RdRegion region = new RdRegion(50, 100, 30, "<html><body><p>" + title + "</p></body></html>");
			root.add(new RdSectionWrapper(new RdSection(true, false, new RdRegion[] { region }, null)));
		}
		for (DocumentElement e : model.getElements()) {
			// Elements not included, and those that give no item, are left out.
			RdItem item = e.isIncluded() ? e.toReportItem(mc) : null;
			if (item != null)
				root.add(item);
		}
		return root;
	}

	public void export(DocumentBody model, Component parent, boolean fromProject, ModelContext2 mc) {
		ReportInfo info = model.getReportInfo();
		String path = info.getOutputPath(getType());
		// The file is asked for only once: the chosen path is stored, so later exports of this
		// type reuse it without asking.
		if (path == null) {
			JFileChooser chooser = new JFileChooser();
			// Offered as "report." plus the exporter's extension.
			chooser.setSelectedFile(new File("report." + getExtension()));
			if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION)
				return;
			path = chooser.getSelectedFile().getPath();
			info.setOutputPath(getType(), path);
		}
		try {
			// A new temporary folder for each export.
			File folder = Files.createTempDirectory("report").toFile();
			write(buildRoot(model, mc), info, new File(path), folder);
			Logger.info("Report written to " + path);
		} catch (Exception e) {
			Logger.logException(e);
			// The message shows the exception's text, which may be null.
			DialogUtil.showMessageDialog(parent, Messages.get().text("The report could not be written: ") + e.getMessage());
		}
	}
}
