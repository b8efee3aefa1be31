package app.ui;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a Boolean cell as a centred check box.
 */
public class SelectCellRenderer extends JCheckBox implements TableCellRenderer {

	public SelectCellRenderer() {
		// Not opaque, so the table's own background shows behind the check box.
		setOpaque(false);
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable aTable, Object aValue,
			boolean aIsSelected, boolean aHasFocus, int aRow, int aColumn) {
		// Anything but Boolean.TRUE shows unchecked, null included. The one box is reused for
		// every cell.
		setSelected(Boolean.TRUE.equals(aValue));
		return this;
	}
}
