package app.ui;

/**
 * A table of a published page.
 */
public class HtmlTable extends HtmlContainer {

	public HtmlTable() {
		super("table");
	}

	public void setWidth(String width) {
		setAttribute("width", width);
	}

	public void setBorder(int border) {
		// Written as text: 1 gives border="1".
		setAttribute("border", String.valueOf(border));
	}

	public void setCellPadding(int padding) {
		setAttribute("cellpadding", String.valueOf(padding));
	}

	public void setCellSpacing(int spacing) {
		setAttribute("cellspacing", String.valueOf(spacing));
	}

	public void addRow(HtmlRow row) {
		// Rows are written in the order added.
		add(row);
	}
}
