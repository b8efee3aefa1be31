package app.ui;

/**
 * The context a report build reads the model in: what it was made for (the report writer's
 * ContextSource or an export's ExportContext) and the context made before it.
 */
public class ModelContext2 {

	private final Object source;
	/**
	 * Null for the first context of a build.
	 */
	private final ModelContext2 parent;

	public ModelContext2(ContextSource source, ModelContext2 parent) {
		// Only these two constructors set source: a ContextSource or an ExportContext.
		this.source = source;
		this.parent = parent;
	}

	public ModelContext2(ExportContext source, ModelContext2 parent) {
		this.source = source;
		this.parent = parent;
	}

	public Object getSource() {
		return source;
	}

	public ModelContext2 getParent() {
		return parent;
	}
}
