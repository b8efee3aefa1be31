package app.ui;

/**
 * Chooses the labels a collection keeps, and may end it early.
 */
public interface NumberingFilter {

	boolean matches(ListLabel label);

	/**
	 * True when the collection should end early.
	 */
	boolean stopsScan();
}
