package app.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * TableCellRenderer that shows NodeItem labels and the "Unspecified" label
 * for missing values.
 */
class ItemCellRenderer
	extends DefaultTableCellRenderer
{

	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column)
	{
		// Let the default renderer configure itself as usual.
		Component comp =
			super.getTableCellRendererComponent(
				table, value, isSelected, hasFocus, row, column);

		// The model returns the string "unspecified" for rows with no rank, so null and that
		// string are both shown with the localized label.
		if (comp instanceof JLabel) {
			JLabel jlab = (JLabel)comp;
			
			if (value instanceof NodeItem) {
				jlab.setText(((NodeItem)value).getLabel());
			}
			else if ((value == null) || "unspecified".equals(value)) {
				jlab.setText(RankCellEditor.unspecifiedLabel);
			}
		}

		return comp;
	}

} // ItemCellRenderer
