package app.ui;

/**
 * Collects the changed label and the labels after it, up to the next label that restarts the
 * numbering.
 */
class ScanControl implements NumberingFilter {

	final ListNumbering owner;
	final ListLabel label;
	private boolean done;

	ScanControl(ListNumbering owner, ListLabel label) {
		this.owner = owner;
		this.label = label;
	}

	public boolean matches(ListLabel lab) {
		// The changed label may itself restart; the next restarting label ends the scan for good.
		if (lab != label && lab.isRestart()) {
			done = true;
			return false;
		}
		// Once the scan is done, every later label is refused.
		return !done;
	}

	public boolean stopsScan() {
		return done;
	}

	public boolean isDone() {
		return done;
	}
}
