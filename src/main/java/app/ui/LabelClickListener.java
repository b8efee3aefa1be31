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
	/**
	 * A linked label of a grid cell's editor: a click follows the label's link and ends the edit.
	 */
	LabelClickListener(MultiLabelCellEditor editor, LabelSpec spec) {
		label = null;
		this.editor = editor;
		this.spec = spec;
	}

	public void mouseClicked(MouseEvent e) {
		if (label == null) {
			spec.follow(e.getComponent());
			editor.stopCellEditing();
			return;
		}
		label.onClicked(e);
	}

	private MultiLabelCellEditor editor;

	private LabelSpec spec;
	final ClickableLabel label;
}
