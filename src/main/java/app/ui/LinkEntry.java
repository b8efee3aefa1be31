/*
 * Directed edge of the graph, carrying the relation type name, its index in RelationTypes and the
 * target node.
 */
package app.ui;

public class LinkEntry implements Comparable {
	public final String label;
	public final int order;
	public final NodeEntry target;

	public LinkEntry(String label, int order, NodeEntry target) {
		this.label = label;
		this.order = order;
		this.target = target;
	}

	/**
	 * Ascending by order; with indexes 0–6 the subtraction cannot overflow.
	 */
	public int compareOrder(LinkEntry anotherOrder) {
		return this.order - anotherOrder.order;
	}

	public int compareTo(Object o) {
		return compareOrder((LinkEntry) o);
	}
}
