package app.ui;

/**
 * A renamed operation: the element of the deleted one takes the new one's name.
 */
public class OperationSync {
	private final EjbTypeInfo deleted;

	private final EjbTypeInfo created;

	public OperationSync(EjbTypeInfo deleted, EjbTypeInfo created) {
		this.deleted = deleted;
		this.created = created;
	}

	public void apply(ModelElement model, boolean editExisting, ProgressListener listener,
			UmlModelContext modelContext, UpdateContext context) {
		ModelElement element = deleted.getModel();
		// Nothing changes when the deleted operation has no model element or existing elements may
		// not be edited.
		if (element != null && editExisting) {
			element.setName(created.getName());
		}
	}
}
