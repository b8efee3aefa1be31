package app.ui;

/**
 * A table cell (td) of a navigator page.
 */
public class HtmlCell extends HtmlBlock {

	public HtmlCell() {
	}

	public HtmlCell(String cssClass) {
		super(cssClass);
	}

	public void setColSpan(int colSpan) {
		// Sets the same attribute as HtmlBlock.setColspan; only the name's case differs.
		setAttribute("colspan", String.valueOf(colSpan));
	}
}
