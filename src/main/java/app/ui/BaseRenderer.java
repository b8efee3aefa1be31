package app.ui;

/**
 * Base of the PDF renderers: the page items of a report are the children of its root item.
 */
public class BaseRenderer {

	/**
	 * Each direct child of the root is one page; deeper items are not returned.
	 */
	public RdItem[] getPages(PageContext pageContext) {
		return pageContext.getRoot().getChildren();
	}
}
