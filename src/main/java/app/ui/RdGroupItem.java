package app.ui;

/**
 * A group of report items, rendered as paragraphs parted by its break items.
 */
public class RdGroupItem extends RdItem {

	public RdGroupItem() {
		// The registries pick this item's handler by the type name "RDGroupItem".
		super("RDGroupItem");
	}
}
