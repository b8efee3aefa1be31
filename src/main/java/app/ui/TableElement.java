package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of the report: its columns (TableCell headings) and rows (TableRow, each cell a value),
 * with the text of the row and column headers.
 */
public class TableElement extends DocumentElement {

	private final List<TableRow> rows = new ArrayList<TableRow>();
	private final List<TableCell> columns = new ArrayList<TableCell>();
	private String rowText;
	private String columnText;

	public int getType() {
		return 7;
	}

	/** A new table: two columns and one row. */
	public void init() {
		insertColumn(new TableCell("Column 1"), -1);
		insertColumn(new TableCell("Column 2"), -1);
		insertRow(new TableRow(), -1);
	}

	/** Inserts at index, or at the end for -1. */
	public void insertRow(TableRow row, int index) {
		// An index below 0 or past the end appends. So -1, or 5 on a 3-row table, adds at the end.
		rows.add(index < 0 || index > rows.size() ? rows.size() : index, row);
	}

	public void insertColumn(TableCell column, int index) {
		columns.add(index < 0 || index > columns.size() ? columns.size() : index, column);
	}

	public void removeRow(TableRow row) {
		// Removes the first occurrence. A row not in the table is ignored.
		rows.remove(row);
	}

	public void removeColumn(TableCell column) {
		columns.remove(column);
	}

	public TableRow getRow(int index) {
		return rows.get(index);
	}

	public int getRowCount() {
		return rows.size();
	}

	public TableCell getColumn(int index) {
		return columns.get(index);
	}

	public int getColumnCount() {
		return columns.size();
	}

	public String getRowText() {
		return rowText;
	}

	public void setRowText(String rowText) {
		this.rowText = rowText;
	}

	public String getColumnText() {
		return columnText;
	}

	public void setColumnText(String columnText) {
		this.columnText = columnText;
	}

	public RdItem toReportItem(ModelContext2 mc) {
		RdTableItem table = new RdTableItem();
		// The first report row is the heading row, with one cell per column.
		RdTableRow header = table.addRow(new RdTableRow());
		header.setHeader(true);
		for (TableCell c : columns)
			header.addCell(new RdTableCell(c.getText()));
		for (TableRow r : rows) {
			RdTableRow row = table.addRow(new RdTableRow());
			Object[] values = r.getValues();
			// Each row gets exactly one cell per column. Missing, short or null values become
			// empty text, and extra values are dropped. For example, 3 columns with values [a]
			// give a, "", "".
			for (int i = 0; i < columns.size(); i++)
				row.addCell(new RdTableCell(values != null && i < values.length && values[i] != null ? String.valueOf(values[i]) : ""));
		}
		return table;
	}
}
