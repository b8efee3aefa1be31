package app.ui;

/**
 * A table row (tr) of a published page, of a CSS class or none.
 */
public class HtmlRow extends HtmlContainer {

	public HtmlRow() {
		super("tr");
	}

	public HtmlRow(String cssClass) {
		this();
		setClass(cssClass);
	}

	/**
	 * Adds the cell and returns the row.
	 */
	public HtmlRow withCell(HtmlBlock cell) {
		// Returns the row, so cells can be chained.
		add(cell);
		return this;
	}

	/**
	 * Adds the element and returns the row.
	 */
	public HtmlRow addChild(HtmlElement child) {
		// Narrows HtmlContainer.addChild so chaining keeps the row type.
		add(child);
		return this;
	}
}
