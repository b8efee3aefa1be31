package app.ui;

/**
 * Chooses the elements a repository editor lists.
 */
public interface RepositoryFilter {

	/**
	 * Return true to list the element in the editor.
	 */
	boolean accept(ModelElement element);
}
