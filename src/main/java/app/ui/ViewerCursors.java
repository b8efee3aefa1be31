package app.ui;

import java.awt.Cursor;

/**
 * The cursors of a read-only view: an open hand to pan, a moving one while dragging.
 */
public class ViewerCursors {
    public static final Cursor PAN_CURSOR = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

    public static final Cursor DRAG_CURSOR = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
}
