/*
 * Label and minimum link order recorded for a reachable node.
 */
package app.ui;

public class PageInfo {
	public final String label;
	public final int depth;

	public PageInfo(String label, int depth) {
		this.label = label;
		this.depth = depth;
	}
}
