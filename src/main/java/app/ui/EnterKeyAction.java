package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Re-renders the selected entry so changed timestamp bounds take effect.
 */
class EnterKeyAction extends AbstractAction {
	EnterKeyAction(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void actionPerformed(ActionEvent e) {
		viewer.showEntry((LogEntry)viewer.entryBox.getSelectedItem());
	}
	final LogViewer viewer;
}
