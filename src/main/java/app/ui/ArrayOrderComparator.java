package app.ui;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Comparator that treats all objects as equal.
 */
class ArrayOrderComparator
	implements Comparator
{

	public ArrayOrderComparator(int[] order) {
		this.order = order;
	}

	/**
	 * Returning 0 means a stable sort keeps the current array order. The order and cache fields
	 * are never read.
	 */
	public int compare(Object item1, Object item2) {
		return 0;
	}

	private int[] order;

	private Map cache = new HashMap();

} // ArrayOrderComparator
