package app.ui;

/**
 * A table of a report: its rows are its children. Column widths are in points; a first-column
 * width with secondary widths asks for a wide table split over several tables (Word export),
 * each repeating the first column.
 */
public class RdTableItem extends RdItem {

	/**
	 * Widths in points. This array is stored as given, and its getter returns the same array.
	 */
	private int[] columnWidths;
	private int firstColumnWidth;
	private int[] secondaryColumnWidths;
	private int fixedFirstColumnWidth;
	private RdMargins margins;
	private int fixedWidth;
	private int indent;

	public RdTableItem() {
		super("RDTable");
	}

	public RdTableRow addRow(RdTableRow row) {
		add(row);
		return row;
	}

	public RdTableRow[] getRows() {
		RdItem[] children = getChildren();
		// Every child must be an RdTableRow, or arraycopy throws ArrayStoreException.
		RdTableRow[] rows = new RdTableRow[children.length];
		System.arraycopy(children, 0, rows, 0, children.length);
		return rows;
	}

	/**
	 * The most cells of any row.
	 */
	public int getColumnCount() {
		// Rows may hold different numbers of cells. A table with no rows has 0 columns.
		int count = 0;
		for(int i = 0; i < getChildCount(); i++)
			count = Math.max(count, getChild(i).getChildCount());
		return count;
	}

	public int[] getColumnWidths() {
		return columnWidths;
	}

	public void setColumnWidths(int[] columnWidths) {
		this.columnWidths = columnWidths;
	}

	public int getFirstColumnWidth() {
		return firstColumnWidth;
	}

	public int[] getSecondaryColumnWidths() {
		return secondaryColumnWidths;
	}

	/**
	 * Both values are stored together. firstColumnWidth stays 0 and secondaryColumnWidths stays
	 * null until this is called.
	 */
	public void setSplitColumnWidths(int firstColumnWidth, int[] secondaryColumnWidths) {
		this.firstColumnWidth = firstColumnWidth;
		this.secondaryColumnWidths = secondaryColumnWidths;
	}

	public int getFixedFirstColumnWidth() {
		return fixedFirstColumnWidth;
	}

	public void setFixedFirstColumnWidth(int fixedFirstColumnWidth) {
		this.fixedFirstColumnWidth = fixedFirstColumnWidth;
	}

	public RdMargins getMargins() {
		return margins;
	}

	public void setMargins(RdMargins margins) {
		this.margins = margins;
	}

	/**
	 * Only a positive width counts as fixed. Zero or a negative width means not fixed, though the
	 * indent is still kept.
	 */
	public boolean hasFixedSize() {
		return fixedWidth > 0;
	}

	public int getFixedWidth() {
		return fixedWidth;
	}

	public int getIndent() {
		return indent;
	}

	public void setFixedSize(int fixedWidth, int indent) {
		this.fixedWidth = fixedWidth;
		this.indent = indent;
	}
}
