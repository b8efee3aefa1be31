package app.ui;

/**
 * The context an update task is run for; a download task is made with a fresh one.
 */
public class UpdateContext {

	public UpdateContext() {
	}
}
