package app.ui;

import java.awt.Color;

/**
 * A row of a report table: its cells are its children. A rotated row has its first cell span the
 * two leading columns of a rotated table.
 */
public class RdTableRow extends RdItem {

	private boolean header;
	private boolean rotated;
	private Color background;

	public RdTableRow() {
		super("RDTableRow");
	}

	public RdTableCell addCell(RdTableCell cell) {
		add(cell);
		return cell;
	}

	public RdTableCell[] getCells() {
		// Every child must be an RdTableCell, or arraycopy throws ArrayStoreException.
		RdItem[] children = getChildren();
		RdTableCell[] cells = new RdTableCell[children.length];
		System.arraycopy(children, 0, cells, 0, children.length);
		return cells;
	}

	public boolean isHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

	public boolean isRotated() {
		return rotated;
	}

	public void setRotated(boolean rotated) {
		this.rotated = rotated;
	}

	/**
	 * null until a colour is set.
	 */
	public Color getBackground() {
		return background;
	}

	public void setBackground(Color background) {
		this.background = background;
	}
}
