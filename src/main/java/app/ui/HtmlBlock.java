package app.ui;

/**
 * A table cell (td) of a published page, of a CSS class and spanning columns when given.
 */
public class HtmlBlock extends HtmlContainer {

	public HtmlBlock() {
		super("td");
	}

	public HtmlBlock(String cssClass) {
		this();
		setClass(cssClass);
	}

	public HtmlBlock(String cssClass, int colSpan) {
		this(cssClass);
		setAttribute("colspan", String.valueOf(colSpan));
	}

	/**
	 * Replaces the cell's content by the text, given as HTML (such as "&nbsp;").
	 */
	public void setText(String text) {
		children.clear();
		add(new HtmlRaw(text));
	}
}
