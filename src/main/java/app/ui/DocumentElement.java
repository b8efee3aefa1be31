package app.ui;

/**
 * An element of a report's document body: a field, paragraph, section, page break, table or
 * group. Its type names what it is (5: footer, 6: header); an element left out of the report is
 * not included.
 */
public abstract class DocumentElement {

	/**
	 * Elements start included. DocumentLoader writes this as each line's last field, "1" or "0".
	 */
	private boolean included = true;

	public abstract int getType();

	public boolean isIncluded() {
		return included;
	}

	public void setIncluded(boolean included) {
		this.included = included;
	}

	/** What the exporters render for the element (null: nothing). */
	public abstract RdItem toReportItem(ModelContext2 mc);
}
