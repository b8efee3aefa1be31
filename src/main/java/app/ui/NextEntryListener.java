/*
 * Selects the next combo item. It stops at the last one, and with no selection (index -1) it
 * selects the first item.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextEntryListener implements ActionListener {
	NextEntryListener(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void actionPerformed(ActionEvent e) {
		int ix = viewer.entryBox.getSelectedIndex();
		if (ix < (viewer.entryBox.getItemCount() - 1)) viewer.entryBox.setSelectedIndex(ix + 1);
	}
	final LogViewer viewer;
}
