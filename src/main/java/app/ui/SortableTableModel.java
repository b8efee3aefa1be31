package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A table model whose rows are sorted by a column when its header is clicked; a second click on
 * the same column reverses the order.
 */
public abstract class SortableTableModel extends AbstractTableModel {
	/**
	 * -1 means no sort chosen yet, so the first click on any column sorts ascending.
	 */
	private int sortColumn = -1;

	private boolean ascending = true;

	/**
	 * No column sorts unless a subclass says so, and clicks on any other header are ignored.
	 */
	public boolean isSortable(int column) {
		return false;
	}

	/**
	 * Remembers the sort; subclasses sort their rows.
	 */
	public void sortByColumn(int column, boolean ascending) {
		this.sortColumn = column;
		this.ascending = ascending;
	}

	public int getSortColumn() {
		return sortColumn;
	}

	public boolean isAscending() {
		return ascending;
	}

	/**
	 * Sorts by the column whose header the user clicks in the table.
	 */
	public void addMouseListenerToHeaderInTable(final JTable table) {
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Maps the header position to the model index, so sorting still works after the
				// user moves columns. A click on no column gives -1.
				int column = table.convertColumnIndexToModel(table.getTableHeader().columnAtPoint(e.getPoint()));
				if (column >= 0 && isSortable(column)) {
					// Only a repeat click on the current sort column flips the order. Any other
					// column starts ascending.
					sortByColumn(column, column == sortColumn ? !ascending : true);
				}
			}
		});
	}
}
