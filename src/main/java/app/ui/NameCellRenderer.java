/*
 * Draws the name column of the selection table with one reused opaque label, taking the background
 * and foreground from the look-and-feel table colors according to the selection state.
 */
package app.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class NameCellRenderer extends JLabel implements TableCellRenderer {
	public NameCellRenderer() {
		// The cast selects JLabel's String constructor; a bare null would be ambiguous with the
		// Icon constructor.
		super((String) null, LEFT);
		setOpaque(true);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		setBackground(isSelected ? UIManager.getColor("Table.selectionBackground") : UIManager
				.getColor("Table.background"));
		setForeground(isSelected ? UIManager.getColor("Table.selectionForeground") : UIManager
				.getColor("Table.foreground"));
		// The value must be a String or null.
		setText((String) value);

		return this;
	}
}
