package app.ui;

/**
 * What the nodes of a combo tree share: its model, its tree and whether rows holding several
 * objects show a combo to choose one.
 */
public class TreeContext {

	/**
	 * Model and tree are null until setModel and setTree are called; only showsCombo is fixed at
	 * construction.
	 */
	private NodeTreeModel model;
	private NodeTree tree;
	private final boolean showsCombo;

	public TreeContext(boolean showsCombo) {
		this.showsCombo = showsCombo;
	}

	public NodeTreeModel getModel() {
		return model;
	}

	public void setModel(NodeTreeModel model) {
		this.model = model;
	}

	public NodeTree getTree() {
		return tree;
	}

	public void setTree(NodeTree tree) {
		this.tree = tree;
	}

	public boolean showsCombo() {
		return showsCombo;
	}
}
