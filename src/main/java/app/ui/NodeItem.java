package app.ui;

/**
 * NodeItem
 *
 * An item in the Rank column combo box.
 */
class NodeItem {

	/*+---------------------------------------------------------------------+*
	 * FIELDS                                                                 *
	 *+---------------------------------------------------------------------+*/

	/** Mapped model element node. */
	private final ElementRef node;


	/*+---------------------------------------------------------------------+*
	 * METHODS                                                                *
	 *+---------------------------------------------------------------------+*/

	/**
	 * Constructs a NodeItem for the given node.
	 *
	 * @param node  Node represented by this item.
	 */
	public NodeItem(ElementRef node) {
		this.node = node;
	}
	
	public ElementRef getNode() {
		return this.node;
	}
	
	public String getLabel() {
		return UseCaseScheduler.formatNickname(this.node);
	}

	public String getName() {
		return this.node.getName();
	}
	
	public String toString() {
		return UseCaseScheduler.formatNickname(this.node);
	}
	
	/**
	 * Items match when their nodes are equal, so a new NodeItem for the same node matches a stored
	 * rank. Since hashCode is not overridden, do not use these items as hash keys.
	 */
	public boolean equals(Object other) {
		if ((other instanceof NodeItem) &&
			(this.getNode().equals(((NodeItem)other).getNode())))
		{
			return true;
		}
		else {
			return super.equals(other);
		}
	}

} // NodeItem
