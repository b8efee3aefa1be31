package app.ui;

/**
 * The page of a report: width and height of its printable area in points (A4 less its margins by
 * default) and the margins around it.
 */
public class PageLayout {

	private double width = 523;
	private double height = 770;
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
}
