package app.ui;

/**
 * Removes the model element of a bean's local interface that is gone from the code.
 */
public class LocalObjectRemoveAction extends ClassUpdater {
    public LocalObjectRemoveAction(UmlClassifier codeClass, ModelElement beanClass, SyncManager manager, ElementContext context) {
        // The superclass takes the code class first, then the bean class.
        super(codeClass, beanClass);
    }
}
