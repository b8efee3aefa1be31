package app.ui;

import java.io.File;
import java.io.IOException;

/**
 * Tells whether files can be written in a folder, by creating one there.
 */
public class FileAccessChecker {

	public static boolean isWritable(File dir) {
		if (!dir.isDirectory())
			return false;
		try {
			// Making a real file is the test. If the probe cannot be deleted afterwards, the
			// folder counts as not writable.
			File probe = File.createTempFile("update", ".tmp", dir);
			return probe.delete();
		} catch (IOException e) {
			return false;
		}
	}
}
