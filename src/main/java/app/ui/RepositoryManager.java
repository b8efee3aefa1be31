package app.ui;

import java.awt.Component;

/**
 * Finds and opens the editor of a model repository.
 */
public class RepositoryManager {

	private static final RepositoryManager instance = new RepositoryManager();

	public static RepositoryManager get() {
		return instance;
	}

	public RepositoryEditor find(ModelSession session, ModelRepository repository, RepositoryFilter filter) {
		// Null for a null repository; otherwise a new editor on each call, so two calls give
		// different editors.
		return repository == null ? null : new RepositoryEditor(repository);
	}

	public RepositoryEditor find(ModelRepository repository, RepositoryFilter filter) {
		// The session is taken from the repository itself.
		return find(repository == null ? null : repository.getModelRepository(), repository, filter);
	}

	public void openEditor(RepositoryEditor editor, Component parent, boolean modal) {
		ElementEditor.open(parent, editor.getRepository(), modal, 4, null, new EditorSettings());
	}
}
