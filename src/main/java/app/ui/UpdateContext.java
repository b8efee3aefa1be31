package app.ui;

/**
 * The context an update task is run for; a download task is made with a fresh one.
 */
public class UpdateContext {
	/**
	 * Each context has its own access object, so a fresh context gives a fresh one.
	 */
	private final ModelEditAccess modelAccess = new ModelEditAccess();

	public UpdateContext() {
	}

	/**
	 * How a model update reads and moves elements.
	 */
	public ModelEditAccess getModelAccess() {
		return modelAccess;
	}
}
