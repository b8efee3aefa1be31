package app.ui;

/**
 * The report writer a model context was made for.
 */
public class ContextSource {

	/**
	 * The controller this source was made for; it is fixed for the source's life.
	 */
	private final DiagramController controller;

	public ContextSource(DiagramController controller) {
		this.controller = controller;
	}

	public DiagramController getController() {
		return controller;
	}
}
