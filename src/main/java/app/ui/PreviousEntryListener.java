/*
 * Selects the previous combo item. At the first item, or with no selection (index -1), it does
 * nothing.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousEntryListener implements ActionListener {
	PreviousEntryListener(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void actionPerformed(ActionEvent e) {
		int ix = viewer.entryBox.getSelectedIndex();
		if (ix > 0) viewer.entryBox.setSelectedIndex(ix - 1);
	}
	final LogViewer viewer;
}
