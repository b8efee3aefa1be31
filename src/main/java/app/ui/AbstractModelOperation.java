package app.ui;

/**
 * One step of the code-to-model sync on a classifier of the model: the repository (session) it
 * works in, the classifier and the attribute it handles, set by the sync that runs it.
 */
public abstract class AbstractModelOperation {
    private ModelSession repository;

    private UmlClassifier classifier;

    /**
     * Left untyped; each subclass decides what it holds.
     */
    private Object attribute;

    public ModelSession getRepository() {
        return repository;
    }

    public void setRepository(ModelSession repository) {
        this.repository = repository;
    }

    public UmlClassifier getClassifier() {
        return classifier;
    }

    public void setClassifier(UmlClassifier classifier) {
        this.classifier = classifier;
    }

    public Object getAttribute() {
        return attribute;
    }

    public void setAttribute(Object attribute) {
        this.attribute = attribute;
    }

    public abstract String getOperationName();

    /**
     * Repository, classifier and attribute are null until the sync sets them, so they must be set
     * before this runs.
     */
    public abstract void perform(Transaction transaction, SyncContext context);
}
