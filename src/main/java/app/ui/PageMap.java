/*
 * Result of findReachable: reachable id → label and depth, holding one entry per id.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class PageMap {
	private final Map pages = new HashMap();

	public void put(String id, String label, int depth) {
		pages.put(id, new PageInfo(label, depth));
	}

	/**
	 * True only when a recorded depth is at most maxDepth; an unrecorded id returns false, so
	 * walkPath records it.
	 */
	public boolean isWithinDepth(String id, int maxDepth) {
		PageInfo page = (PageInfo) pages.get(id);
		return (page != null) && (page.depth <= maxDepth);
	}

	public String[] getPageIds() {
		return (String[]) pages.keySet().toArray(new String[pages.size()]);
	}

	public PageInfo getPage(String id) {
		return (PageInfo) pages.get(id);
	}
}
