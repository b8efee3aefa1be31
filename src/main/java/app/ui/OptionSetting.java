package app.ui;

/**
 * The display options of one model tree: how its nodes sort (0 model order, 1 by name, 2 by type
 * and name), starting from the model options.
 */
public class OptionSetting {
	private boolean enabled = true;
	/**
	 * Read from the model options when this object is made; later changes there don't reach it.
	 */
	private int sortMode = OptionsManager.getInstance().getModelOptions().getSortMode();

	public int getSortMode() {
		return sortMode;
	}

	public void setSortMode(int sortMode) {
		this.sortMode = sortMode;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
