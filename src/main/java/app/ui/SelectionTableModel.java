/*
 * Adapts a SelectionModel to a two-column JTable model: column 0 is the Boolean checked state and
 * column 1 is the String name. Rows are read from the selection model on every call, so the row
 * count and values always follow the current items.
 */
package app.ui;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public class SelectionTableModel implements TableModel {
	private SelectionModel selectionModel;

	public static final int COLUMN_SELECT = 0;
	public static final int COLUMN_NAME = 1;

	public SelectionTableModel(SelectionModel aSelectionModel) {
		selectionModel = aSelectionModel;
	}

	/**
	 * Listeners are not stored, so no change events are ever sent; views must repaint themselves
	 * after items change.
	 */
	public void addTableModelListener(TableModelListener l) {
	}

	/**
	 * Any index other than the two columns gets a null class.
	 */
	public Class getColumnClass(int columnIndex) {
		Class retcode = null;

		if (columnIndex == COLUMN_SELECT)
			retcode = java.lang.Boolean.class;
		else if (columnIndex == COLUMN_NAME)
			retcode = String.class;

		return retcode;
	}

	public int getColumnCount() {
		return 2;
	}

	public String getColumnName(int columnIndex) {
		return null;
	}

	public int getRowCount() {
		return selectionModel.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Object retcode = null;
		Selectable item = selectionModel.get(rowIndex);

		// isSelected is boxed to a Boolean, which matches the column class.
		if (columnIndex == COLUMN_SELECT)
			retcode = item.isSelected();
		else if (columnIndex == COLUMN_NAME)
			retcode = item.getName();

		return retcode;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		boolean retcode = false;

		if (columnIndex == COLUMN_SELECT)
			retcode = true;

		return retcode;
	}

	public void removeTableModelListener(TableModelListener l) {
	}

	/**
	 * Assumes the select column, the only editable one, and a Boolean value; columnIndex is not
	 * checked.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		Selectable item = selectionModel.get(rowIndex);

		item.setSelected(((Boolean) aValue).booleanValue());
	}
}
