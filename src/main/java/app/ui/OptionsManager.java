package app.ui;

/**
 * Holds the program's option groups while it runs, such as the model options the model tree's
 * level and mode settings start from.
 */
public class OptionsManager {

	/**
	 * Made when the class loads, so getInstance always returns this one object.
	 */
	private static final OptionsManager instance = new OptionsManager();

	private final ModelOptions modelOptions = new ModelOptions();

	private OptionsManager() {
	}

	public static OptionsManager getInstance() {
		return instance;
	}

	public ModelOptions getModelOptions() {
		return modelOptions;
	}
}
