/*
 * Keeps Selectable items in insertion order in a Vector that is created on the first add, refusing
 * null and any item already contained, judged by equals through Vector.indexOf. A list that was
 * never created and an emptied one behave alike: size is 0, indexOf is -1, contains is false, get
 * is null, and getItems is null rather than an empty array.
 */
package app.ui;

import java.util.Vector;

public class DefaultSelectionModel implements SelectionModel {
	private Vector items;

	public boolean add(Selectable aItem) {
		boolean retcode = false;

		if (aItem != null) {
			if (items == null) {
				items = new Vector();
				items.add(aItem);
				retcode = true;
			} else if (!contains(aItem)) {
				items.add(aItem);
				retcode = true;
			}
		}

		return retcode;
	}

	public boolean isEmpty() {
		return items == null || items.isEmpty();
	}

	public boolean remove(Selectable aItem) {
		boolean retcode = false;

		if (aItem != null && !isEmpty() && contains(aItem)) {
			// Vector.remove drops the first equal element; since add refuses duplicates, that
			// element is the only equal one.
			items.remove(aItem);
			retcode = true;
		}

		return retcode;
	}

	public int indexOf(Selectable aItem) {
		int retcode = -1;

		if (aItem != null && !isEmpty()) {
			retcode = items.indexOf(aItem);
		}

		return retcode;
	}

	public Selectable[] getItems() {
		Selectable[] itemArray = null;

		if (!isEmpty()) {
			itemArray = new Selectable[items.size()];
			items.toArray(itemArray);
		}

		return itemArray;
	}

	public int size() {
		int retcode = 0;

		if (!isEmpty())
			retcode = items.size();

		return retcode;
	}

	public Selectable get(int aIndex) {
		Selectable retcode = null;

		if (!isEmpty()) {
			// On a non-empty model an out-of-range index throws from Vector.get instead of
			// returning null.
			retcode = (Selectable) items.get(aIndex);
		}

		return retcode;
	}

	public boolean removeAt(int aIndex) {
		boolean retcode = false;

		if (!isEmpty()) {
			Selectable sel = get(aIndex);

			if (sel != null)
				retcode = remove(sel);
		}

		return retcode;
	}

	public boolean contains(Selectable aItem) {
		boolean retcode = false;

		if (aItem != null && !isEmpty())
			retcode = indexOf(aItem) >= 0;

		return retcode;
	}
}
