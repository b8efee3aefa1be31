package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Enter key. In the log viewer it re-renders the selected entry so changed timestamp bounds take
 * effect; in the product selector it is the window-wide Enter that calls launch(), which does
 * nothing while Start is disabled.
 */
class EnterKeyAction extends AbstractAction {

	static final String KEY = "ENTER";

	EnterKeyAction(LogViewer viewer_) {
		viewer = viewer_;
		selector = null;
	}

	EnterKeyAction(ProductSelector selector) {
		this.viewer = null;
		this.selector = selector;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (viewer != null) {
			viewer.showEntry((LogEntry)viewer.entryBox.getSelectedItem());
		} else {
			this.selector.launch();
		}
	}

	final LogViewer viewer;

	final ProductSelector selector;
}
