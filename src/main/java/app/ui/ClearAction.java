/*
 * Swing action bound to Ctrl+N in the log viewer; it clears the viewer just like File > New.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClearAction extends AbstractAction {
	ClearAction(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void actionPerformed(ActionEvent e) {
		viewer.clear();
	}
	final LogViewer viewer;
}
