package app.ui;

/**
 * A link (a) of a published page: its address, CSS class and the frame it opens in (left out
 * when empty).
 */
public class HtmlLink extends HtmlContainer implements HtmlInline {

	public HtmlLink(String href, String target) {
		super("a");
		setAttribute("href", href);
		// A null or empty target is left out, so the link opens in the page's own frame.
		if (target != null && target.length() > 0) {
			setAttribute("target", target);
		}
	}

	public HtmlLink(String href, String cssClass, String target) {
		this(href, target);
		setClass(cssClass);
	}
}
