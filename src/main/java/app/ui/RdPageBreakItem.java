package app.ui;

/**
 * A page break; a skipped one (such as the break right after a cover page) starts no new page.
 */
public class RdPageBreakItem extends RdItem {

	/**
	 * Not skipped by default, so the break starts a new page.
	 */
	private boolean skipped;

	public RdPageBreakItem() {
		super("RDPageBreak");
	}

	public boolean isSkipped() {
		return skipped;
	}

	public void setSkipped(boolean skipped) {
		this.skipped = skipped;
	}
}
