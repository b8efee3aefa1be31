package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One item of a composed report, as the renderers read it: a node of a tree with a parent,
 * children and a type name ("RDText", "RDTable", ...) by which the registries pick its handler.
 */
public class RdItem {

	private final String typeName;
	private RdItem parent;
	private final List children = new ArrayList();

	public RdItem(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	public RdItem getParent() {
		return parent;
	}

	/**
	 * Appends the child and makes this item its parent; returns the child.
	 */
	public RdItem add(RdItem child) {
		// A child already under another item stays in that item's list as well; only its parent
		// changes.
		child.parent = this;
		children.add(child);
		return child;
	}

	public RdItem[] getChildren() {
		// A copy is returned, so changing the array leaves the children unchanged.
		return (RdItem[]) children.toArray(new RdItem[children.size()]);
	}

	public RdItem getChild(int index) {
		return (RdItem) children.get(index);
	}

	public int getChildCount() {
		return children.size();
	}

	/**
	 * The iterator runs over the live list: its remove() drops a child but leaves that child's
	 * parent set, and an add during iteration throws.
	 */
	public Iterator childIterator() {
		return children.iterator();
	}
}
