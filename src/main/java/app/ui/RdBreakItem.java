package app.ui;

/**
 * A paragraph break inside a group: it ends the paragraph before it.
 */
public class RdBreakItem extends RdItem {

	public RdBreakItem() {
		// The registries pick this item's handler by the type name "RDParagraphBreak".
		super("RDParagraphBreak");
	}
}
