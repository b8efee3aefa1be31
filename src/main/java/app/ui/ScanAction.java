package app.ui;

/**
 * A place a numbering scan found to number, in an element of the report.
 */
public abstract class ScanAction {

	private final DocumentElement element;

	/**
	 * Only subclasses make actions; each keeps the element it was found in.
	 */
	protected ScanAction(DocumentElement element) {
		this.element = element;
	}

	public DocumentElement getElement() {
		return element;
	}
}
