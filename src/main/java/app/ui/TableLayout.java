/*
 * Collects the settings for a Word table and writes it out as WordprocessingML. The setters store
 * widths, indent and cell margins in points, and addRow hands out RowStyle objects that are kept
 * in call order. writeTo then emits the table properties, the column grid and each row, converting
 * point values to twips through DocxFormat.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Word table (w:tbl) being built: column widths, width, indent and cell margins in points, and
 * its rows. A nested table fills the cell it is in.
 */
public class TableLayout {

	private final boolean nested;
	private final List rows = new ArrayList();
	private int[] columnWidths;
	private int width;
	private int indent;
	/**
	 * A margin of -1 means the margin has not been set.
	 */
	private int topMargin = -1;
	private int leftMargin = -1;
	private int bottomMargin = -1;
	private int rightMargin = -1;

	public TableLayout(RenderContext2 rC, boolean nested) {
		this.nested = nested;
	}

	public void setColumnWidths(int[] columnWidths) {
		this.columnWidths = columnWidths;
	}

	int getColumnWidth(int index) {
		// Returns 0 when no widths are set or when the index is past the end of the array.
		return columnWidths != null && index < columnWidths.length ? columnWidths[index] : 0;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setIndent(int indent) {
		this.indent = indent;
	}

	public void setTopMargin(int margin) {
		topMargin = margin;
	}

	public void setLeftMargin(int margin) {
		leftMargin = margin;
	}

	public void setBottomMargin(int margin) {
		bottomMargin = margin;
	}

	public void setRightMargin(int margin) {
		rightMargin = margin;
	}

	public RowStyle addRow() {
		RowStyle row = new RowStyle(this);
		rows.add(row);
		return row;
	}

	public void writeTo(XmlElement parent) {
		XmlElement tbl = parent.addElement("w:tbl");
		XmlElement tblPr = tbl.addElement("w:tblPr");
		XmlElement w = tblPr.addElement("w:tblW");
		// A nested table gets 5000 fiftieths of a percent, which is full width. Otherwise a
		// positive width is written exactly in twips, and zero or less lets Word size the table.
		if(nested) {
			w.setAttribute("w:w", "5000");
			w.setAttribute("w:type", "pct");
		} else if(width > 0) {
			w.setAttribute("w:w", DocxFormat.toTwips(width));
			w.setAttribute("w:type", "dxa");
		} else {
			w.setAttribute("w:w", "0");
			w.setAttribute("w:type", "auto");
		}
		if(indent > 0) {
			XmlElement ind = tblPr.addElement("w:tblInd");
			ind.setAttribute("w:w", DocxFormat.toTwips(indent));
			ind.setAttribute("w:type", "dxa");
		}
		// Fixed layout makes Word use the grid widths below instead of fitting the table to its
		// content.
		if(columnWidths != null)
			tblPr.addElement("w:tblLayout").setAttribute("w:type", "fixed");
		// Whether cell margins are written depends on topMargin alone; the other three margins are
		// passed as they are stored.
		if(topMargin >= 0)
			DocxFormat.addMargins(tblPr.addElement("w:tblCellMar"), topMargin, leftMargin, bottomMargin, rightMargin);
		XmlElement grid = tbl.addElement("w:tblGrid");
		if(columnWidths != null) {
			for(int i = 0; i < columnWidths.length; i++)
				grid.addElement("w:gridCol").setAttribute("w:w", DocxFormat.toTwips(columnWidths[i]));
		}
		// Rows are written in the order that addRow created them.
		for(Iterator it = rows.iterator(); it.hasNext();)
			((RowStyle) it.next()).writeTo(tbl);
	}
}
