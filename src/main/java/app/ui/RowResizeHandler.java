package app.ui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Mouse listener to allow resizing of a table's rows by dragging the
 * border between rows.
 */
public class RowResizeHandler
		implements MouseListener, MouseMotionListener
{

	/*+---------------------------------------------------------------------+*
	 * FIELDS                                                                 *
	 *+---------------------------------------------------------------------+*/

	/** Used to identify the row being resized. */
	private int dragRow;

	/** Top position of the row being resized. */
	private int dragOffset;

	/** Row resizing in progress? */
	private boolean dragging;

	/**
	 * Number of pixels on either side of the inter-row boundary that allow
	 * row resizing.
	 */
	private final static int EDGE_TOLERANCE = 3;

	/** The resizing cursor instance. */
	private final Cursor resizeCursor;

	/** The standard non-resizing cursor. */
	private final Cursor defaultCursor;
	
	final UseCaseScheduler owner;
	

	/*+---------------------------------------------------------------------+*
	 * METHODS                                                                *
	 *+---------------------------------------------------------------------+*/

	/**
	 * Creates a row resize handler for the table of the given owner.
	 * 
	 * @param owner  Owner of the table.
	 */
	public RowResizeHandler(UseCaseScheduler owner) {
		this.owner = owner;
		resizeCursor = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
		defaultCursor = Cursor.getDefaultCursor();
	}

	// Inherited.
	public void mouseEntered(MouseEvent e) {
		mouseMoved(e);
	}

	// Inherited.
	public void mouseExited(MouseEvent e) { }

	// Inherited.
	public void mouseClicked(MouseEvent e) { }

	// Inherited - Shows the resize cursor near row boundaries.
	public void mouseMoved(MouseEvent e) {
		// Gaps between rows are ignored here: top is the sum of the heights of the rows above, so
		// a row at index 2 with earlier heights 16 and 20 starts at y=36.
		int row = this.owner.table.rowAtPoint(e.getPoint());

		if (row > -1) {
			// Figure out row boundaries.
			int top = 0;

			for (int ii = 0; ii < row; ii++) {
				top = top + this.owner.table.getRowHeight(ii);
			}

			int bottom = top + this.owner.table.getRowHeight(row);

			// Near the top edge of row 0 there is no row above to resize, so only its bottom edge
			// counts there.
			if ((((e.getY() - top) <= EDGE_TOLERANCE) && (row > 0)) ||
				((bottom - e.getY()) <= EDGE_TOLERANCE))
			{
				this.owner.table.setCursor(resizeCursor);
				return;
			}
		}

		if (this.owner.table.getCursor() != defaultCursor) {
			this.owner.table.setCursor(defaultCursor);
		}
	}

	// Inherited - Record whether we should go into drag mode.
	public void mousePressed(MouseEvent e) {
		// When rowAtPoint returns -1 below the last row, no drag is started.
		int row = this.owner.table.rowAtPoint(e.getPoint());

		if (row < 0) {
			return;
		}

		int top = 0, bottom = 0;

		for (int ii = 0; ii < row; ii++) {
			int rh = this.owner.table.getRowHeight(ii);
			top = top + rh;
			bottom = bottom + rh;
		}

		bottom = bottom + this.owner.table.getRowHeight(row);

		if ((((e.getY() - top) <= EDGE_TOLERANCE) && (row > 0)) ||
			((bottom - e.getY()) <= EDGE_TOLERANCE))
		{
			// Identify the row whose lower boundary is being dragged.
			if ((e.getY() - top) <= EDGE_TOLERANCE) {
				// Grabbing the top edge resizes the row above, and its top is this row's top minus
				// that row's height.
				dragOffset = top - this.owner.table.getRowHeight(row - 1);
				dragRow = row - 1;
			}
			else {
				dragOffset = top;
				dragRow = row;
			}

			// A double click auto-sizes the row instead of starting a drag.
			if (e.getClickCount() > 1) {
				// Auto-size on double click.
				this.owner.autoSize(dragRow);
			}
			else {
				// Resize rows on specified edge.
				dragging = true;
			}
		}
	}

	// Inherited - Drag mode done.
	public void mouseReleased(MouseEvent e) {
		dragging = false;
	}

	// Inherited.
	public void mouseDragged(MouseEvent e) {
		// Drag the grid row boundary to set the row height for the row
		// being dragged.
		if (dragging) {
			int newHeight = e.getY();
			int row = dragRow;
			newHeight = newHeight - dragOffset;
			// The table's default row height is the smallest height allowed. With offset 36 and y
			// 40, the raw height 4 is raised to that default.
			newHeight = Math.max(newHeight, this.owner.table.getRowHeight());
			this.owner.table.setRowHeight(row, newHeight);
			this.owner.table.setRowHeight(row, newHeight);
		}
	}

} // RowResizeHandler
