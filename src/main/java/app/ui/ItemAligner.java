package app.ui;

import java.awt.Point;

/**
 * Aligns the selected text boxes of a section: 0 their left sides, 1 their tops, on the first.
 */
public class ItemAligner {

	public void align(ConnectionHandle[] items, int kind, DiagramController controller) {
		// Fewer than two items: nothing moves and nothing is marked modified.
		if (items == null || items.length < 2)
			return;
		Point first = items[0].getElement().getPoint();
		for (ConnectionHandle h : items) {
			Point p = h.getElement().getPoint();
			// Kind 0 keeps each y and takes the first's x. Any other kind keeps x and takes the
			// first's y. The first item is set to its own point.
			h.getElement().set(kind == 0 ? new Point(first.x, p.y) : new Point(p.x, first.y));
		}
		controller.markModified();
		// Only the first item's section is added back.
		controller.addItem(items[0].getElement().getSection());
	}
}
