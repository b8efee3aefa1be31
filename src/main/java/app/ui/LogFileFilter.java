package app.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Chooser filter of the log viewer: folders and files ending in ".log".
 */
class LogFileFilter extends FileFilter {

	public boolean accept(File f) {
		// Folders stay listed so the user can browse; the case is ignored, so ".LOG" matches.
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".log");
	}

	public String getDescription() {
		return "Log Files (*.log)";
	}

}
