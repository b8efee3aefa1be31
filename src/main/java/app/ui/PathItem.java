package app.ui;

/**
 * A path offered in a PathSelectionDialog.
 */
public class PathItem {
	private final String path;

	public PathItem(String aPath) {
		path = aPath;
	}

	public String getPath() {
		return path;
	}

	/**
	 * The path is the display text, so a combo box or list shows it without a renderer.
	 */
	public String toString() {
		return path;
	}
}
