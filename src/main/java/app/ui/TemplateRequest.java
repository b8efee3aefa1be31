package app.ui;

/**
 * A request to insert templates: the diagram kind, and per template its source id (path), the
 * place to insert it (indexes) and its name (keys).
 */
public class TemplateRequest {

	private final String name;
	private final String[] path;
	private final int[] indexes;
	private final String[] keys;

	public TemplateRequest(String name, String[] path, int[] indexes, String[] keys) {
		this.name = name;
		// The arrays are stored as passed, not copied, so later changes by the caller show through
		// the getters.
		this.path = path;
		this.indexes = indexes;
		this.keys = keys;
	}

	public String getName() {
		return name;
	}

	public String[] getPath() {
		return path;
	}

	public int[] getIndexes() {
		return indexes;
	}

	public String[] getKeys() {
		return keys;
	}
}
