package app.ui;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the Word renderers work on: the report, a folder for the image files they write, the
 * images the document refers to (by relationship id), the bookmark of the current free-style
 * section and whether the export is plain (no images in tables, header rows repeated).
 */
public class RenderContext2 {

	private final RdDocument document;
	private final File folder;
	private final List images = new ArrayList();
	private String bookmarkId;
	private boolean plainExport;

	public RenderContext2(RdDocument document, File folder) {
		this.document = document;
		this.folder = folder;
	}

	public RdDocument getDocument() {
		return document;
	}

	public File createTempFile(String suffix) {
		try {
			// The file is made in folder with a "report" prefix. An IOException is rethrown
			// unchecked, so callers need no throws clause.
			return File.createTempFile("report", suffix, folder);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Registers an image file of the document and returns its relationship id.
	 */
	public String addImage(File file) {
		images.add(file);
		// Ids count from 1 in the order files are added: the third file gets rIdImg3. The same
		// file added twice gets two ids.
		return "rIdImg" + images.size();
	}

	/**
	 * The registered image files; the one of relationship id rIdImg<n> is at index n - 1.
	 */
	public List getImages() {
		// The live list, not a copy; adding to it shifts the ids addImage hands out.
		return images;
	}

	public String getBookmarkId() {
		return bookmarkId;
	}

	public void setBookmarkId(String bookmarkId) {
		this.bookmarkId = bookmarkId;
	}

	public boolean isPlainExport() {
		return plainExport;
	}

	public void setPlainExport(boolean plainExport) {
		this.plainExport = plainExport;
	}
}
