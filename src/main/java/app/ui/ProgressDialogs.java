package app.ui;

import java.awt.Component;
import java.awt.Cursor;

/**
 * Runs a long task of the report writer, with the wait cursor on its window.
 */
public class ProgressDialogs {

	public static void run(Component parent, LayoutTask task) {
		if (parent != null)
			parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			// Runs on the caller's thread, so this returns only when the task ends.
			task.run();
		} finally {
			if (parent != null)
				parent.setCursor(Cursor.getDefaultCursor());
		}
	}
}
