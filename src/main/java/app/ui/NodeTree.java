package app.ui;

import javax.swing.JTree;
import javax.swing.ListCellRenderer;

/**
 * A tree over NodeItem2 nodes whose rows show a combo when a node holds several objects; the
 * cell renderer draws each object.
 */
public class NodeTree extends JTree {

	private final TreeContext context;

	public NodeTree(TreeContext context, ListCellRenderer cellRenderer) {
		super(context.getModel());
		this.context = context;
		// The context gets this tree before the renderer and editor are set.
		context.setTree(this);
		setCellRenderer(new NodeRenderer(cellRenderer));
		setCellEditor(new NodeCellEditor(cellRenderer));
		// Editing is on only when the context shows combos.
		setEditable(context.showsCombo());
	}

	public TreeContext getContext() {
		return context;
	}
}
