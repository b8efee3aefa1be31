package app.ui;

/**
 * An image placed in a published page, as the HTML that shows it.
 */
public class ImageReference {
	public final String text;

	public ImageReference(String text) {
		// HTML as it goes into the page; nothing here escapes it.
		this.text = text;
	}
}
