/*
 * Ctrl+P action: runs the viewer's processText, the same as the Process button and menu item.
 */
package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ProcessAction extends AbstractAction {
	ProcessAction(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void actionPerformed(ActionEvent e) {
		viewer.processText();
	}
	final LogViewer viewer;
}
