/*
 * Holder of update options: an enabled flag, a URL, a file and a silent flag, each set and read on
 * its own; unset values stay false or null.
 */
package app.ui;

import java.io.File;

class UpdateOptions {
	private boolean enabled;
	private String url;
	private File file;
	private boolean silent;

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isSilent() {
		return silent;
	}

	public String getUrl() {
		return url;
	}

	public File getFile() {
		return file;
	}

}
