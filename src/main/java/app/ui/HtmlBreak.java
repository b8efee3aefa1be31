package app.ui;

/**
 * A line break (br) of a published page.
 */
public class HtmlBreak extends HtmlElement {

	public HtmlBreak() {
		// Written as "<br>" with no closing tag; HtmlElement.write skips it.
		super("br");
	}
}
