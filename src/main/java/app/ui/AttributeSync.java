package app.ui;

/**
 * A renamed attribute: the element of the deleted one takes the new one's name.
 */
public class AttributeSync {
	private final UmlAttribute deleted;

	private final UmlAttribute created;

	public AttributeSync(UmlAttribute deleted, UmlAttribute created) {
		this.deleted = deleted;
		this.created = created;
	}

	public void apply(ModelElement model, boolean editExisting, ProgressListener listener,
			UmlModelContext modelContext, UpdateContext context) {
		// The old element stays in the model and only takes the new name; nothing happens when the
		// deleted attribute has no element or existing elements are not to be edited.
		ModelElement element = deleted.getModel();
		if (element != null && editExisting) {
			element.setName(created.getName());
		}
	}
}
