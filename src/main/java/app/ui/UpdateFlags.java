/*
 * Holds the running, enabled and done flags of an update. A new instance is enabled, not running
 * and not done, and each setter overwrites its flag.
 */
package app.ui;

class UpdateFlags {
	
	private boolean running;
	private boolean enabled;
	private boolean done;

	UpdateFlags() {
		this.running = false;
		this.enabled = true;
	}
	
	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

}
