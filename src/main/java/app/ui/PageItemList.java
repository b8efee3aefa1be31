package app.ui;

import java.util.List;

/**
 * The items of the pages in document order.
 */
public class PageItemList {

	private final List<PageItem> items;

	public PageItemList(List<PageItem> items) {
		// Keeps the given list itself, so later changes to it show here.
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public PageItem get(int index) {
		return items.get(index);
	}
}
