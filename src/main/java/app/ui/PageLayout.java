package app.ui;

/**
 * The page of a report: width and height of its printable area in points (A4 less its margins by
 * default) and the margins around it.
 */
public class PageLayout {

	/**
	 * 523 by 770 plus a 36-point margin on each side gives 595 by 842, the A4 page in points.
	 */
	private double width = 523;
	private double height = 770;
	/**
	 * One margin serves all four sides, and there is no setter for it.
	 */
	private double margin = 36;

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public double getMargin() {
		return margin;
	}

	/**
	 * Both start at 0, and nothing here subtracts them from the body height.
	 */
	private double headerHeight;
	private double footerHeight;

	/** The whole page: the printable area and the margins around it. */
	public double getPageWidth() {
		return width + 2 * margin;
	}

	public double getPageHeight() {
		return height + 2 * margin;
	}

	public double getFullWidth() {
		return getPageWidth();
	}

	public double getFullHeight() {
		return getPageHeight();
	}

	public double getTopMargin() {
		return margin;
	}

	public double getBottomMargin() {
		return margin;
	}

	public double getLeftMargin() {
		return margin;
	}

	public double getRightMargin() {
		return margin;
	}

	public double getBodyWidth() {
		return width;
	}

	public double getBodyHeight() {
		return height;
	}

	public double getHeaderHeight() {
		return headerHeight;
	}

	public void setHeaderHeight(double headerHeight) {
		this.headerHeight = headerHeight;
	}

	public double getFooterHeight() {
		return footerHeight;
	}

	public void setFooterHeight(double footerHeight) {
		this.footerHeight = footerHeight;
	}
}
