package app.ui;

/**
 * Blank space of a number of lines between report items.
 */
public class RdSpacingItem extends RdItem {

	/**
	 * The count is fixed at construction, and a negative count is kept.
	 */
	private int lineCount;

	public RdSpacingItem(int lineCount) {
		super("RDSpacing");
		this.lineCount = lineCount;
	}

	public int getLineCount() {
		return lineCount;
	}
}
