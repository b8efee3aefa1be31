package app.ui;

/**
 * A place to number and its list level.
 */
public class ScanEntry {

	private final int level;
	private final ScanAction action;

	/**
	 * An unchanging pair of the list level and the place to number.
	 */
	public ScanEntry(int level, ScanAction action) {
		this.level = level;
		this.action = action;
	}

	public int getLevel() {
		return level;
	}

	public ScanAction getAction() {
		return action;
	}
}
