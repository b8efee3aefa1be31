package app.ui;

/**
 * What a repository editor shows: the element of a shape it was asked to open.
 */
public class Controller {

	private Document2 opened;

	/**
	 * Keeps the last document opened; a later call replaces it.
	 */
	public void open(Document2 doc) {
		opened = doc;
	}

	public Document2 getOpened() {
		return opened;
	}
}
