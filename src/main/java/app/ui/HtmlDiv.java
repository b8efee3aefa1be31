package app.ui;

/**
 * A div of a published page, of a CSS class or none.
 */
public class HtmlDiv extends HtmlContainer {

	public HtmlDiv() {
		// With no class set, the div is written with no attributes.
		super("div");
	}

	public HtmlDiv(String cssClass) {
		this();
		setClass(cssClass);
	}
}
