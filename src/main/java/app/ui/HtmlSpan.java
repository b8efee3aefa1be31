package app.ui;

/**
 * A span of a published page.
 */
public class HtmlSpan extends HtmlContainer {

	public HtmlSpan() {
		super("span");
	}
}
