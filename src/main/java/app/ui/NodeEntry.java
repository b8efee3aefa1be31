/*
 * Graph node keyed by id; its links stay null until addNode accepts a relation.
 */
package app.ui;

public class NodeEntry {
	public final String id;
	private LinkEntry[] links;

	public NodeEntry(String id) {
		this.id = id;
	}

	public void setLinks(LinkEntry[] links) {
		this.links = links;
	}

	public LinkEntry[] getLinks() {
		return links;
	}
}
