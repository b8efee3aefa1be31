package app.ui;

import java.io.File;

/**
 * One download from the storage server: the server's address and the folder the package goes
 * to.
 */
public class UpdateSession {

	private final String serverAddress;

	private final File tempDir;

	public UpdateSession(String serverAddress, File tempDir) {
		this.serverAddress = serverAddress;
		this.tempDir = tempDir;
	}

	/**
	 * Packages lie in the server's "update" folder.
	 */
	public String getPackageUrl(UpdateInfo info) {
		// The package name goes under "update/", and that is joined to the server address.
		return UpdateManager.joinUrl(serverAddress, "update/" + info.getPackageName());
	}

	public File getTempDir() {
		return tempDir;
	}
}
