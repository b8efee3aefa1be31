package app.ui;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;

/**
 * Checks a path chosen for output before anything is written there.
 */
public class PathValidator {

	/**
	 * False, after telling the user why, when the path is a folder, its folder is missing (and
	 * not created when createFolders is set), or an existing file cannot be written.
	 */
	public static boolean validateOutput(File file, boolean createFolders, Component parent) {
		String problem = null;
		// Made absolute first, so a bare file name still has a parent folder to check; a root has
		// none and skips the folder check.
		File folder = file.getAbsoluteFile().getParentFile();
		// Checks stop at the first problem. Folders are created only when missing and
		// createFolders is set, and a failed mkdirs counts as missing.
		if (file.isDirectory())
			problem = "\"{0}\" is a folder.";
		else if (folder != null && !folder.isDirectory() && !(createFolders && folder.mkdirs()))
			problem = "The folder of \"{0}\" does not exist.";
		else if (file.exists() && !file.canWrite())
			problem = "\"{0}\" cannot be written.";
		if (problem == null)
			return true;
		// The problem texts are message keys whose {0} takes the path.
		DialogUtil.showMessage(parent, Messages.instance().get(problem, file.getPath()),
				Messages.instance().get("Invalid Path"), JOptionPane.WARNING_MESSAGE);
		return false;
	}
}
