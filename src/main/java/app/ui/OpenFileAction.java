package app.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Ctrl+O: lets the user pick a log file.
 */
class OpenFileAction extends AbstractAction {
	OpenFileAction(LogViewer viewer_) {
		viewer = viewer_;
		frame = null;
	}
	/**
	 * Ctrl+O of the model validator: lets the user pick a project file.
	 */
	OpenFileAction(ModelValidatorFrame frame_) {
		viewer = null;
		frame = frame_;
	}
	public void actionPerformed(ActionEvent e) {
		if (frame != null) {
			frame.openFile();
		} else {
			viewer.openFile();
		}
	}
	final LogViewer viewer;
	final ModelValidatorFrame frame;
}
