package app.ui;

/**
 * Updates the model class of a code classifier (an inner class under its owner). In a reverse
 * sync it removes the element of a class that is gone from the code (an enterprise bean's removal
 * actions are such updaters).
 */
public class ClassUpdater extends ElementUpdater {
	private final UmlClassifier classifier;

	public ClassUpdater(UmlClassifier classifier, ModelElement model, UmlModelContext modelContext,
			UpdateContext context) {
		super(classifier, model, "Class");
		this.classifier = classifier;
	}

	/**
	 * Removes the code class's element (the bean class's when the code class is not known).
	 */
	protected ClassUpdater(UmlClassifier classifier, ModelElement beanClass) {
		// The model element to remove comes from the code class when there is one; otherwise
		// beanClass stands in.
		super(classifier, classifier != null ? classifier.getModel() : beanClass, "Class");
		this.classifier = classifier;
	}

	public UmlClassifier getClassifier() {
		return classifier;
	}

	public void update(ModelElement parent, boolean editExisting, ProgressListener listener) {
		// All update work goes through apply in ElementUpdater.
		apply(parent, editExisting, listener);
	}

	/**
	 * Something to remove: the class has an element.
	 */
	public boolean isApplicable() {
		// A null model means there is nothing to remove, so no sync is run.
		return model != null;
	}

	/**
	 * Removes the class's element from the given element.
	 */
	public void sync(ModelElement element, boolean fast, ProgressListener listener) {
		// The element is removed from the given parent only, not from the session.
		element.removeChild(model);
	}

	/**
	 * Removes the class's element from the top of the model.
	 */
	public void syncRoot(ModelSession session, boolean fast, ProgressListener listener) {
		session.removeElement(model);
	}

	public void skip(ProgressListener listener) {
		if (listener != null) {
			// The status names the element when there is one, else the code class.
			listener.setStatus("Skip class: " + (model != null ? model.getName() : classifier.getName()));
		}
	}
}
