package app.ui;

/**
 * Builds the shared parts of the navigator pages: the thin ruled lines of their tables.
 */
class ReportFactory {

	/**
	 * Adds the row to the table holding one cell of the CSS class, spanning colSpan columns when
	 * more than one.
	 */
	void addLine(HtmlTable table, HtmlRow row, String cssClass, int colSpan) {
		HtmlBlock cell = colSpan > 1 ? new HtmlBlock(cssClass, colSpan) : new HtmlBlock(cssClass);
		row.add(cell);
		table.add(row);
	}
}
