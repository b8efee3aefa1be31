package app.ui;

/**
 * A sync step that adds to a classifier's model element: the code item it adds (an EjbTypeInfo)
 * and the element that holds the new children.
 */
public abstract class AbstractOperation extends AbstractModelOperation {
    private Object item;

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    /**
     * The model element of the classifier in the repository.
     */
    public ModelElement getContainer(UmlClassifier classifier) {
        // Uses the classifier given as argument, which need not be the one held by getClassifier.
        return ModelLookup.findElement(getRepository(), classifier);
    }
}
