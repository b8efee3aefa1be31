/*
 * Builds a Swing view of attribute descriptors: a scrollable table when an array is given, or a
 * "(None)" label when it is null. The constructor feeds an AttributeTableModel to a JTable, puts
 * the indenting renderer on column 1, pins column 0's width and binds Ctrl+F, Ctrl+C and
 * Ctrl+Shift+C to find and copy actions that share the table and model. Callers take the result
 * from getComponent.
 */
package app.ui;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableColumn;

public class AttributeTablePanel {
	final Component component;

	public AttributeTablePanel(AttributeDescriptor[] ads, boolean hideNamespace) {
		if(ads != null) {
			AttributeTableModel sortableModel = new AttributeTableModel(ads, hideNamespace);

			JTable table = new JTable(sortableModel);
			table.setRowHeight(20);
			table.getColumnModel().getColumn(1)
				.setCellRenderer(new IndentedTableCellRenderer(this));

			TableColumn col0 = table.getColumnModel().getColumn(0);
			// A header renderer for an empty cell is fetched only to read the header font and
			// insets used in the width below.
			Component header = table.getTableHeader().getDefaultRenderer()
				.getTableCellRendererComponent(table, null, false, false, 0, 0);

			Insets m = null;
			if(header instanceof JComponent) {
				m = ((JComponent)header).getInsets();
			}
			if(m == null) {
				m = new Insets(0, 0, 0, 5);
			}

			// the first column is kept just wide enough for the header text "Icon"
			FontMetrics metrics = header.getFontMetrics(header.getFont());
			int minWidth = metrics.stringWidth("Icon") + m.left + m.right;

			// Equal max, preferred and min widths stop the column from growing or shrinking when
			// the table is resized.
			col0.setMaxWidth(minWidth);
			col0.setPreferredWidth(minWidth);
			col0.setMinWidth(minWidth);

			FindAction find = new FindAction(this, sortableModel, table);
			CopyAction copy = new CopyAction(this, table, sortableModel);
			CopySpecialAction copySpecial = new CopySpecialAction(this, table, sortableModel);

			// The strings put in the input map must match the action map keys below, or the key
			// strokes do nothing.
			table.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK), "Ctrl+F");
			table.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK), "Ctrl+C");
			table.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), "Ctrl+Shift+C");

			table.getActionMap().put("Ctrl+F", find);
			table.getActionMap().put("Ctrl+C", copy);
			table.getActionMap().put("Ctrl+Shift+C", copySpecial);

			component = new JScrollPane(table);
		}
		else {
			component = new JLabel("(None)");
		}
	}

	public Component getComponent() {
		return component;
	}
}
