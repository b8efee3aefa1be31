package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The page menu's Import... item: asks the report writer for the file to import.
 */
class ContextMenuListener implements ActionListener {

	final DiagramController controller;

	ContextMenuListener(DiagramController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		// The controller decides whether a dialog or a menu is shown.
		controller.showImportDialogOrMenu();
	}
}
