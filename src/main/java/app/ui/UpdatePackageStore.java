package app.ui;

import java.io.File;
import java.util.Properties;

/**
 * Keeps the record of the downloaded update package in the update's temporary folder.
 */
public class UpdatePackageStore {

	static final String RECORD = "pending.properties";

	/**
	 * The package recorded in the folder; not available when none is recorded.
	 */
	public static PendingUpdate load(File tempDir) {
		File record = new File(tempDir, RECORD);
		Properties props = record.exists() ? UpdateManager.loadProperties(record) : null;
		String name = props == null ? null : props.getProperty("file");

		// No record, or a record without a file name, means no pending update.
		if (name == null || name.length() == 0)
			return new PendingUpdate(false, null, null);

		// Only the file name is stored, so the file is resolved inside the same folder.
		return new PendingUpdate(true, new File(tempDir, name), new ProductInfo2(
				props.getProperty("version"), props.getProperty("build")));
	}

	/**
	 * Records the package file (in the folder) as the pending update of the product.
	 */
	public static void save(File tempDir, File file, ProductInfo2 product) {
		Properties props = new Properties();
		props.setProperty("file", file.getName());
		// Properties rejects null values, so a missing version is stored as empty text.
		props.setProperty("version", product.version == null ? "" : product.version);
		props.setProperty("build", product.build);
		UpdateManager.saveProperties(props, new File(tempDir, RECORD));
	}

	/**
	 * Deletes the record and the files of the folder.
	 */
	public static void clear(File tempDir) {
		File[] files = tempDir.listFiles();
		// A missing folder lists as null and is left alone.
		if (files == null)
			return;
		for (int i = 0; i < files.length; i++) {
			// Every file goes, the record included; a failed delete is logged and the remaining
			// files are still deleted.
			if (!files[i].delete())
				Logger.warn("Cannot delete " + files[i]);
		}
	}
}
