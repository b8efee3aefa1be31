package app.ui;

/**
 * Updates the model operation of a code method.
 */
public class OperationUpdater extends ElementUpdater {
	public OperationUpdater(EjbTypeInfo operation, ModelElement model, UmlModelContext modelContext,
			UpdateContext context) {
		super(operation, model, "Operation");
	}

	public void update(ModelElement parent, boolean editExisting, ProgressListener listener) {
		// All the work is in the inherited apply; modelContext and context are not kept.
		apply(parent, editExisting, listener);
	}
}
