package app.ui;

/**
 * How an element's label is made on a published page: with its name shown in full on hover.
 */
public class LabelOptions {
	public boolean titled = true;

	/**
	 * Each call gives a new instance, so changing one leaves the others as they are.
	 */
	public static LabelOptions defaults() {
		return new LabelOptions();
	}
}
