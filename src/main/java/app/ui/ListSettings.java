package app.ui;

/**
 * How a report numbers its lists: the names of the levels in use and each level's format (1: 1,
 * 2: A, 3: a, 4: I, 5: i). With no level in use nothing is numbered.
 */
public class ListSettings {

	private String[] labelNames = { "Level 1", "Level 2", "Level 3", "Level 4", "Level 5" };
	private int[] formats = { 1, 2, 3, 4, 5 };
	private int count = 5;

	public int getCount() {
		return count;
	}

	public String[] getLabelNames() {
		return labelNames;
	}

	public int[] getFormats() {
		return formats;
	}

	public void setLevels(String[] labelNames, int[] formats) {
		this.labelNames = labelNames;
		this.formats = formats;
		// The count follows the names, so an empty names array numbers nothing.
		this.count = labelNames.length;
	}
}
