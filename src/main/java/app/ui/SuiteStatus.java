package app.ui;

import java.io.File;

/**
 * Whether the installation folder was found and can be updated, and which folder it is.
 */
public class SuiteStatus {

	public final boolean valid;

	public final File dir;

	/**
	 * Both fields are final; dir is kept even when valid is false.
	 */
	public SuiteStatus(boolean valid, File dir) {
		this.valid = valid;
		this.dir = dir;
	}
}
