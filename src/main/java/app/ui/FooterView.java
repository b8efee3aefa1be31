package app.ui;

/**
 * The footer of a page: the report's footer text and the page count.
 */
public class FooterView extends HeaderView {

	public FooterView(PageContainerPanel page, DiagramController model) {
		super(page, model);
	}

	/**
	 * Supplies the footer text where the header view uses its own.
	 */
	String getReportText() {
		return model.getModel().getReport().getFooter();
	}
}
