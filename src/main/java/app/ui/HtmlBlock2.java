package app.ui;

/**
 * An inline part (span) of a published page, of a CSS class or none.
 */
public class HtmlBlock2 extends HtmlContainer implements HtmlInline {

	public HtmlBlock2() {
		// With no class set, the span is written with no attributes.
		super("span");
	}

	public HtmlBlock2(String cssClass) {
		this();
		setClass(cssClass);
	}
}
