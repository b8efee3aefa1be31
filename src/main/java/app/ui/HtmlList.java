package app.ui;

/**
 * A list (ul) of a published page.
 */
public class HtmlList extends HtmlContainer {

	public HtmlList() {
		// Items are written in the order added.
		super("ul");
	}
}
