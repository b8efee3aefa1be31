package app.ui;

/**
 * Removes the model element of a bean's remote interface that is gone from the code.
 */
public class ObjectRemoveAction extends ClassUpdater {
    /**
     * Built from the code class and the bean's model element.
     */
    public ObjectRemoveAction(UmlClassifier codeClass, ModelElement beanClass, SyncManager manager, ElementContext context) {
        super(codeClass, beanClass);
    }
}
