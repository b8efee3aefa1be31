package app.ui;

/**
 * An image written for the published pages, by the address the pages use.
 */
public class ImageRef {
	public final String url;

	public ImageRef(String url) {
		// From ImageExporter it starts with "../", relative to the page.
		this.url = url;
	}
}
