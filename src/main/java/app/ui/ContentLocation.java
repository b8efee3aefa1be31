package app.ui;

/**
 * Where a diagram's published page is.
 */
public class ContentLocation {
	private final String url;

	public ContentLocation(String url) {
		// Set once here; a location never changes afterwards.
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
