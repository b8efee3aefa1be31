/*
 * Record of an update's directory, launcher file and integer status, readable only once built; the
 * no-argument constructor leaves both files null and the status 0.
 */
package app.ui;

import java.io.File;

class UpdateLocation {
	private int status;
	private File launcher;
	private File dir;


	public UpdateLocation() {
	}
	
	public UpdateLocation(File dir, int status, File launcher) {
		this.dir = dir;
		this.status = status;
		this.launcher = launcher;
	}

	public File getDir() {
		return dir;
	}

	public int getStatus() {
		return status;
	}

	public File getLauncher() {
		return launcher;
	}

}
