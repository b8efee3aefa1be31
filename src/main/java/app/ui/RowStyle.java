package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableColumn;

/**
 * A row of a Word table (w:tr): its cells, and whether it is a header row, repeated on each page.
 */
public class RowStyle implements DocxPart {

	private final TableLayout table;
	private final List cells = new ArrayList();
	/**
	 * False by default; only header rows repeat on each page.
	 */
	private boolean header;

	RowStyle(TableLayout table) {
		this.table = table;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

	public CellStyle addCell() {
		CellStyle cell = new CellStyle(this);
		cells.add(cell);
		return cell;
	}

	/**
	 * The column the cell starts in: the spans of the cells before it counted.
	 */
	TableColumn getColumn(CellStyle cell) {
		// Zero-based: after cells spanning 1 and 2, the third cell starts at index 3.
		int index = 0;
		for(Iterator it = cells.iterator(); it.hasNext();) {
			CellStyle c = (CellStyle) it.next();
			// A cell not in this row gets the index past all the cells.
			if(c == cell)
				break;
			index += c.getColSpan();
		}
		return new TableColumn(index, table.getColumnWidth(index));
	}

	public void writeTo(XmlElement tbl) {
		XmlElement tr = tbl.addElement("w:tr");
		// w:trPr must come before the row's cells, so it is written first.
		if(header)
			tr.addElement("w:trPr").addElement("w:tblHeader");
		for(Iterator it = cells.iterator(); it.hasNext();)
			((CellStyle) it.next()).writeTo(tr);
	}
}
