package app.ui;

import javax.swing.JComponent;

/**
 * Chooses the components of an item that count.
 */
public interface ItemFilter {

	/**
	 * True when the component counts as one of the item's.
	 */
	boolean isInItemsPanel(JComponent item);
}
