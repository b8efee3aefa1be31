package app.ui;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * A table on a page: finds the row and column under a point; the first column holds the row
 * headers.
 */
public class AnchorTarget extends PageItem {

	public AnchorTarget(TableElement table) {
		super(table, createTable(table));
	}

	private static JTable createTable(TableElement table) {
		// Column headers are the column texts, in column order.
		Object[] names = new Object[table.getColumnCount()];
		for (int i = 0; i < names.length; i++)
			names[i] = table.getColumn(i).getText();
		Object[][] values = new Object[table.getRowCount()][names.length];
		for (int r = 0; r < values.length; r++) {
			Object[] v = table.getRow(r).getValues();
			// A row with null values stays empty; values past the last column are dropped, and
			// missing ones stay null.
			for (int c = 0; v != null && c < names.length && c < v.length; c++)
				values[r][c] = v[c];
		}
		JTable t = new JTable(values, names);
		// Disabled so the table only displays and can't be edited.
		t.setEnabled(false);
		return t;
	}

	public DocumentElement getTarget() {
		return getElement();
	}

	/**
	 * Points arrive in the source's coordinates and must be mapped into the table's before hit
	 * testing.
	 */
	private Point toTable(Point point, JComponent source) {
		return SwingUtilities.convertPoint(source, point, getComponent());
	}

	public int indexAt(Point point, JComponent source) {
		return ((JTable) getComponent()).rowAtPoint(toTable(point, source));
	}

	public int columnAt(Point point, JComponent source) {
		return ((JTable) getComponent()).columnAtPoint(toTable(point, source));
	}

	public boolean isRowEdit(Point point, JComponent source) {
		// rowAtPoint gives -1 outside every row, so only a real row in the header column counts.
		return columnAt(point, source) == 0 && indexAt(point, source) >= 0;
	}
}
