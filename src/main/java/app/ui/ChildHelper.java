package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders an element's children.
 */
public class ChildHelper {
	/**
	 * Puts the child at the given place among the parent's children; a place past the end puts it
	 * last.
	 */
	public void moveChild(ModelElement parent, ModelElement child, int index) {
		List order = new ArrayList();
		for (int i = 0; i < parent.childrenCount(); i++) {
			// Compared by identity, so only this very object is taken out of the order.
			if (parent.getChildAt(i) != child) {
				order.add(parent.getChildAt(i));
			}
		}
		// The index counts places among the other children and is clamped. Example: with 4 others,
		// -3 puts the child first and 7 puts it last.
		order.add(Math.min(Math.max(index, 0), order.size()), child);
		MetaModelElementCollection collection = new MetaModelElementCollection(order.size());
		for (int i = 0; i < order.size(); i++) {
			collection.addMetaModelElement((ModelElement) order.get(i));
		}
		parent.reorderChildren(collection);
	}
}
