package app.ui;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * The combo of a combo-tree row: the objects of the row's node, its chosen one selected; a node
 * with one object shows that object alone (getDisplayComponent).
 */
public class NodeCombo extends JComboBox {

	private final CellStyle style;
	private final JList list = new JList();

	public NodeCombo(CellStyle style, ListCellRenderer cellRenderer) {
		this.style = style;
		setRenderer(cellRenderer);
	}

	/**
	 * Fills the combo with the objects of the style's node.
	 */
	public void refresh() {
		// Clearing first keeps the objects of an earlier node out of the list.
		removeAllItems();
		NodeItem2 node = (NodeItem2) style.getNode();
		for(int i = 0; i < node.userObjectCount(); i++)
			addItem(node.userObjectAt(i));
		int index = node.getIndexValue();
		// An index out of range keeps the selection that adding the items made.
		if(index >= 0 && index < getItemCount())
			setSelectedIndex(index);
	}

	/**
	 * The chosen (or only) object as the cell renderer draws it.
	 */
	public Component getDisplayComponent() {
		Object value = getSelectedItem();
		// Drawn for the tree's row and with its selection state, but never with focus.
		return getRenderer().getListCellRendererComponent(list, value, style.getRow(), style.isSelected(), false);
	}
}
