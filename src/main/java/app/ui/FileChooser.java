package app.ui;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * Modal file chooser shared by the dialogs that pick a file: starts at a remembered path, offers
 * the given filters and returns the chosen file, or null when the user cancels.
 */
final class FileChooser {

	private FileChooser() {
	}

	/**
	 * Shows a chooser of the given type (JFileChooser.OPEN_DIALOG, SAVE_DIALOG or CUSTOM_DIALOG)
	 * with the first filter selected.
	 */
	static File chooseFile(Component parent, String path, int dialogType, FileFilter[] filters) {
		// Uses the first filter and the chooser's own approve text.
		return chooseFile(parent, path, dialogType, filters, 0, null);
	}

	/**
	 * Shows a chooser of the given type with the filter at selectedFilter selected (the first one
	 * when the index is past the end) and, when approveText is given, that text on the approve
	 * button.
	 */
	static File chooseFile(Component parent, String path, int dialogType, FileFilter[] filters, int selectedFilter, String approveText) {
		JFileChooser chooser = new JFileChooser();
		if (path != null && path.length() > 0) {
			File start = new File(path);
			// A folder opens the chooser inside it. Any other path, even one that does not exist,
			// is preselected as the file.
			if (start.isDirectory())
				chooser.setCurrentDirectory(start);
			else
				chooser.setSelectedFile(start);
		}
		if (filters != null && filters.length > 0) {
			for (int i = 0; i < filters.length; i++)
				chooser.addChoosableFileFilter(filters[i]);
			// An index past the end falls back to the first filter.
			chooser.setFileFilter(filters[selectedFilter < filters.length ? selectedFilter : 0]);
		}
		chooser.setDialogType(dialogType);
		if (approveText != null)
			chooser.setApproveButtonText(approveText);
		// With null text, the approve button keeps the text set above or the dialog type's own.
		// Cancel, close and error all give null.
		if (chooser.showDialog(parent, null) != JFileChooser.APPROVE_OPTION)
			return null;
		return chooser.getSelectedFile();
	}

}
