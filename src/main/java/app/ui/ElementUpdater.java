package app.ui;

/**
 * Brings one model element in line with its code item: a deleted ('D') item's element is removed,
 * a created ('C') one gets a new element of the model type under the parent, any other has its
 * element renamed when existing elements may be edited.
 */
public abstract class ElementUpdater {
	private final UmlElement item;

	private final String modelType;

	protected ModelElement model;

	protected ElementUpdater(UmlElement item, ModelElement model, String modelType) {
		this.item = item;
		this.model = model;
		this.modelType = modelType;
	}

	/**
	 * The element the item has after the update; null when it was removed.
	 */
	protected ModelElement apply(ModelElement parent, boolean editExisting, ProgressListener listener) {
		if (listener != null) {
			listener.setStatus("Update " + modelType + ": " + item.getName());
		}
		char state = item.getChangeState();
		if (state == 'D') {
			// An element that has no parent is not removed from anything, only dropped here.
			if (model != null && model.getParent() != null) {
				model.getParent().removeChild(model);
			}
			model = null;
		} else if (state == 'C') {
			// A created item needs a non-null parent; its new element gets the item's name at
			// once.
			model = parent.createChild(modelType);
			model.setName(item.getName());
		} else if (editExisting && model != null) {
			model.setName(item.getName());
		}
		return model;
	}
}
