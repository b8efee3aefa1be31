package app.ui;

import java.util.List;

/**
 * Updates the model attribute of a code attribute.
 */
public class AttributeUpdater extends ElementUpdater {
	private final UmlAttribute attribute;

	public AttributeUpdater(UmlAttribute attribute, ModelElement model, UmlModelContext modelContext,
			UpdateContext context) {
		super(attribute, model, "Attribute");
		this.attribute = attribute;
	}

	/**
	 * The done list holds the attributes already updated in this pass; one is updated once.
	 */
	public void update(ModelElement parent, boolean editExisting, ProgressListener listener, List done) {
		// The check uses the list's equals lookup; an attribute reached again in the same pass is
		// skipped.
		if (done.contains(attribute)) {
			return;
		}
		apply(parent, editExisting, listener);
		// The attribute is marked only after apply returns, so a failed update is not recorded as
		// done.
		done.add(attribute);
	}
}
