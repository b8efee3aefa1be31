package app.ui;

/**
 * The header of a page: the report's header text and the page count ("Page 1 of 3").
 */
public class HeaderView extends LabelComponent {

	/**
	 * The page supplies the page number; it is read each time setPageCount builds the text.
	 */
	final PageContainerPanel page;
	final DiagramController model;
	private int pageCount;

	public HeaderView(PageContainerPanel page, DiagramController model) {
		this.page = page;
		this.model = model;
		// Builds the text at once, so the header reads "of 1" until the real count is set.
		setPageCount(1);
	}

	String getReportText() {
		return model.getModel().getReport().getHeader();
	}

	public void setZoom(double zoom) {
		setScale(zoom);
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		// The text is rebuilt only here: header "Sales", page 2, count 3 gives "Sales  (2 / 3)".
		setText(getReportText() + "  (" + page.getPageNumber() + " / " + pageCount + ")");
	}

	public int getPageCount() {
		return pageCount;
	}
}
