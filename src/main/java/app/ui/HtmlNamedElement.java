package app.ui;

/**
 * An element's name on a published page (span), with a title shown on hover.
 */
public class HtmlNamedElement extends HtmlContainer {

	public HtmlNamedElement(String name) {
		super("span");
		// The name goes in escaped through HtmlText; the title is escaped when written.
		add(new HtmlText(name));
	}

	public void setTitle(String title) {
		setAttribute("title", title);
	}
}
