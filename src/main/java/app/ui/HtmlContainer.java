package app.ui;

/**
 * An HTML element that holds others.
 */
public class HtmlContainer extends HtmlElement {

	public HtmlContainer(String tag) {
		super(tag);
	}

	public void add(HtmlElement child) {
		children.add(child);
	}

	/**
	 * Returns the container, so additions can be chained.
	 */
	public HtmlContainer addChild(HtmlElement child) {
		add(child);
		return this;
	}
}
