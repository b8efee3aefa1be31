package app.ui;

/**
 * The model options: the default display level (0, 1 or 2), the definition mode (1 shows
 * definitions), the diagram mode and the sort mode of the model tree (0 model order, 1 by name,
 * 2 by type and name). They start from the user's preferences (model.defaultLevel,
 * model.definitionMode, model.diagramMode, model.sortMode).
 */
public class ModelOptions {

	/**
	 * The cast keeps only the low eight bits, so a preference out of byte range wraps: 300 becomes
	 * 44.
	 */
	private byte defaultLevel = (byte) intPreference("model.defaultLevel", 1);

	private int definitionMode = intPreference("model.definitionMode", 0);

	private int diagramMode = intPreference("model.diagramMode", 0);

	private int sortMode = intPreference("model.sortMode", 1);

	/**
	 * Called from field initializers, so preferences are read once per instance; later changes to
	 * them do not reach an existing instance.
	 */
	private static int intPreference(String name, int defaultValue) {
		String value = Preferences.getInstance().getProperty(name);
		try {
			// Surrounding spaces are ignored. Text that is not a whole number, such as "1.5",
			// gives the default.
			return value == null ? defaultValue : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public byte getDefaultLevel() {
		return defaultLevel;
	}

	public void setDefaultLevel(byte defaultLevel) {
		this.defaultLevel = defaultLevel;
	}

	public int getDefinitionMode() {
		return definitionMode;
	}

	public void setDefinitionMode(int definitionMode) {
		this.definitionMode = definitionMode;
	}

	public int getDiagramMode() {
		return diagramMode;
	}

	public void setDiagramMode(int diagramMode) {
		this.diagramMode = diagramMode;
	}

	public int getSortMode() {
		return sortMode;
	}

	public void setSortMode(int sortMode) {
		this.sortMode = sortMode;
	}
}
