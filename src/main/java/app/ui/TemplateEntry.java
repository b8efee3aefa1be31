package app.ui;

/**
 * A named report template for one diagram kind ("*": any kind) and its file.
 */
public class TemplateEntry {

	private final String name;
	/**
	 * The diagram kind this template serves, or "*" for every kind; it is matched exactly.
	 */
	private final String kind;
	private final String file;

	public TemplateEntry(String name, String kind, String file) {
		this.name = name;
		this.kind = kind;
		this.file = file;
	}

	public String getName() {
		return name;
	}

	public String getKind() {
		return kind;
	}

	public String getFile() {
		return file;
	}
}
