/*
 * Runnable that asks the viewer's text area for keyboard focus.
 */
package app.ui;

class FocusTask implements Runnable {
	FocusTask(LogViewer viewer_) {
		viewer = viewer_;
	}
	public void run() {
		viewer.textArea.requestFocus();
	}
	final LogViewer viewer;
}
