package app.ui;

/**
 * A plain text of a published page (span), for an element without a name.
 */
public class HtmlTextNode extends HtmlContainer {

	public HtmlTextNode(String text) {
		super("span");
		// Escaped through HtmlText, so markup in the text shows as characters.
		add(new HtmlText(text));
	}
}
