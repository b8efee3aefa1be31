/*
 * Handles the browse button. It opens a file chooser limited to XML files, starting from the
 * selected path, and then puts the chosen path, with ".xml" added if needed, at the top of the
 * path list and selects it.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.filechooser.FileFilter;

class BrowseButtonListener implements ActionListener {
	final BpmnExportDialog dialog;

	BrowseButtonListener(BpmnExportDialog bpmnexportdialog) {
		dialog = bpmnexportdialog;
	}

	public void actionPerformed(ActionEvent event) {
		FileFilter filters[] = new FileFilter[] { new XmlFileFilter(dialog) };
		File file = FileChooser.chooseFile(dialog, (String) (dialog.pathBox).getSelectedItem(), 0, filters, 1, Messages.instance().get("Export"));
		if (file == null)
			return;
		String s = dialog.ensureXmlPath(file);
		int i = -1;
		int j = (dialog.pathBox).getItemCount();
		// Removing an existing copy first keeps the list free of duplicates: [b, a] after choosing
		// a becomes [a, b].
		for (int k = 0; k < j; k++)
			if (s.equals((dialog.pathBox).getItemAt(k))) {
				i = k;
				break;
			}

		if (i > -1)
			(dialog.pathBox).removeItemAt(i);
		(dialog.pathBox).insertItemAt(s, 0);
		(dialog.pathBox).setSelectedItem(s);
	}
}
