package app.ui;

/**
 * An editor of a model repository: its root element's specification.
 */
public class RepositoryEditor {

	private final ModelRepository repository;
	/**
	 * Each editor has its own controller, made along with it.
	 */
	private final Controller controller = new Controller();

	public RepositoryEditor(ModelRepository repository) {
		this.repository = repository;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	public Controller getController() {
		return controller;
	}
}
