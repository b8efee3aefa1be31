/*
 * Builds the header and footer blocks of a report page into a given container. The header is a
 * HeaderText div above a full-width, borderless table with three one-cell rows styled HeaderLine1
 * to HeaderLine3. The footer adds a 20px spacer, a one-row FooterLine table, and then the text in
 * a HeaderText div.
 */
package app.ui;

public class HeaderFooterWriter {

	public HeaderFooterWriter() {
	}

	public void addHeader(HtmlContainer container, String text) {
		HtmlDiv title = new HtmlDiv("HeaderText");
		title.add(new HtmlText(text));

		HtmlTable headerTable = new HtmlTable();
		headerTable.setWidth("100%");
		headerTable.setBorder(0);
		headerTable.setCellPadding(0);
		headerTable.setCellSpacing(0);
		HtmlBlock cell = new HtmlBlock();
		cell.setClass("HeaderLine1");
		headerTable.addRow(new HtmlRow().withCell(cell));

		cell = new HtmlBlock();
		cell.setClass("HeaderLine2");
		headerTable.addRow(new HtmlRow().withCell(cell));

		cell = new HtmlBlock();
		cell.setClass("HeaderLine3");
		headerTable.addRow(new HtmlRow().withCell(cell));

		// The title is added before the table, so it sits above the three lines.
		container.add(title);
		container.add(headerTable);
	}

	public void addFooter(HtmlContainer container, String text) {
		HtmlDiv spacer = new HtmlDiv();
		spacer.setStyle("height: 20px");

		HtmlTable footerTable = new HtmlTable();
		footerTable.setWidth("100%");
		footerTable.setBorder(0);
		footerTable.setCellPadding(0);
		footerTable.setCellSpacing(0);
		HtmlBlock cell = new HtmlBlock();
		cell.setClass("FooterLine");
		footerTable.addRow(new HtmlRow().withCell(cell));

		HtmlDiv title = new HtmlDiv();
		title.setClass("HeaderText");
		title.add(new HtmlText(text));

		// The spacer comes first, so the footer line is pushed 20px below whatever the container
		// already holds.
		container.add(spacer);
		container.add(footerTable);
		container.add(title);
	}
}
