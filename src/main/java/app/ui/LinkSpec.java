/*
 * Relation found during collection, pointing either at a loaded element or at an address plus
 * session.
 */
package app.ui;

class LinkSpec {
	public final String type;
	public final int order;
	public final String targetId;
	public final ModelItem targetElement;
	public final ElementAddress targetProxy;
	public final ModelSession targetInfo;

	/**
	 * targetId is the element id or the address key, the same keys used in the builder's nodes
	 * map.
	 */
	public LinkSpec(String type, int order, ModelItem targetElement) {
		this.type = type;
		this.order = order;
		this.targetId = targetElement.getId();
		this.targetElement = targetElement;
		this.targetInfo = null;
		this.targetProxy = null;
	}

	public LinkSpec(String type, int order, ElementAddress targetProxy, ModelSession targetInfo) {
		this.type = type;
		this.order = order;
		this.targetId = targetProxy.key();
		this.targetProxy = targetProxy;
		this.targetInfo = targetInfo;
		this.targetElement = null;
	}
}
