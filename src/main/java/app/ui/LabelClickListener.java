package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes clicks on the label to its onClicked hook.
 */
class LabelClickListener extends MouseAdapter {
	LabelClickListener(ClickableLabel label_) {
		label = label_;
	}
	public void mouseClicked(MouseEvent e) {
		label.onClicked(e);
	}
	final ClickableLabel label;
}
