package app.ui;

/**
 * An item (li) of a published page's list.
 */
public class HtmlListItem extends HtmlContainer {

	public HtmlListItem() {
		super("li");
	}

	public void add(HtmlInline child) {
		// The cast needs the inline to be an HtmlElement; any other class throws
		// ClassCastException.
		add((HtmlElement) child);
	}
}
