package app.ui;

/**
 * A page break: the report goes on at the top of a new page.
 */
public class SectionBreak extends DocumentElement {

	public int getType() {
		// Type code of this element kind; sections use 2 and text boxes use 4.
		return 3;
	}

	public RdItem toReportItem(ModelContext2 mc) {
		return new RdPageBreakItem();
	}
}
