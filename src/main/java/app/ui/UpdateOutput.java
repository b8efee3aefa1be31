package app.ui;

import java.io.File;

/**
 * What a download left: the package file, or that it was canceled or failed; and whether the
 * package was then installed.
 */
public class UpdateOutput {

	private final File file;

	private final boolean canceled;

	private final Exception error;

	/**
	 * Not final: it is set after construction, once the package is installed.
	 */
	private boolean installed;

	private UpdateOutput(File file, boolean canceled, Exception error) {
		this.file = file;
		this.canceled = canceled;
		this.error = error;
	}

	public static UpdateOutput downloaded(File file) {
		return new UpdateOutput(file, false, null);
	}

	public static UpdateOutput canceled() {
		return new UpdateOutput(null, true, null);
	}

	/**
	 * Keeps the cause; a canceled output carries none.
	 */
	public static UpdateOutput failed(Exception error) {
		return new UpdateOutput(null, false, error);
	}

	public File getFile() {
		return file;
	}

	/**
	 * A canceled or failed output has no file, so it never counts as downloaded.
	 */
	public boolean isDownloaded() {
		return file != null;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public Exception getError() {
		return error;
	}

	public boolean isInstalled() {
		return installed;
	}

	public void setInstalled(boolean installed) {
		this.installed = installed;
	}
}
