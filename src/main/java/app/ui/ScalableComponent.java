package app.ui;

/**
 * A component of a page that follows the page's zoom.
 */
public interface ScalableComponent {

	/**
	 * Called with the page's zoom factor.
	 */
	void setScale(double scale);
}
