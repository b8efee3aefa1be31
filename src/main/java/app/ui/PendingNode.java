/*
 * Node waiting for expansion in addNode, built from either a loaded element or an address plus
 * session. Its id comes from the element id or the address key.
 */
package app.ui;

final class PendingNode {
	public final NodeEntry node;
	public final String id;
	public final ModelItem element;
	public final ElementAddress proxy;
	public final ModelSession info;

	public PendingNode(NodeEntry node, ModelItem element) {
		this.node = node;
		this.id = element.getId();
		this.element = element;
		this.proxy = null;
		this.info = null;
	}

	public PendingNode(NodeEntry node, ElementAddress proxy, ModelSession info) {
		this.node = node;
		this.id = proxy.key();
		this.proxy = proxy;
		this.info = info;
		this.element = null;
	}
}
