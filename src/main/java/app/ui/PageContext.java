package app.ui;

import java.awt.RenderingHints;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * What the PDF renderers work on: the export's settings, the report's root item (its children are
 * the page items) and a folder for the FO and image files they write.
 */
public class PageContext {

	private final ExportContext exportSettings;
	private final RdItem root;
	private final File folder;

	public PageContext(ExportContext exportSettings, RdItem root, File folder) {
		this.exportSettings = exportSettings;
		this.root = root;
		this.folder = folder;
	}

	public ExportContext getExportSettings() {
		return exportSettings;
	}

	public RdItem getRoot() {
		return root;
	}

	public File createTempFile() {
		// Without a suffix the file is an FO file.
		return createTempFile(".fo");
	}

	public File createTempFile(String suffix) {
		try {
			// Names start with "report" and are unique in the folder; a null folder means the
			// system's default temp folder.
			return File.createTempFile("report", suffix, folder);
		} catch (IOException e) {
			// Unchecked so callers need no throws clause; the IOException stays as the cause.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Hints for drawing the report's images: antialiased, good quality.
	 */
	public RenderingHints getRenderOptions() {
		RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		return hints;
	}
}
