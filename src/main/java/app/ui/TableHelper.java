package app.ui;

/**
 * Questions the Word table handler asks of a report table.
 */
public class TableHelper {

	/**
	 * Whether the table is laid out rotated: any of its rows is.
	 */
	public static boolean isRotated(RdTableRow[] rows) {
		// Returns true at the first rotated row. An empty array gives false.
		for(int i = 0; i < rows.length; i++) {
			if(rows[i].isRotated())
				return true;
		}
		return false;
	}
}
