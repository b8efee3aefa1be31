package app.ui;

/**
 * Removes the model element of a bean's home interface that is gone from the code.
 */
public class HomeRemoveAction extends ClassUpdater {
    public HomeRemoveAction(UmlClassifier codeClass, ModelElement beanClass, SyncManager manager, ElementContext context) {
        // The arguments go to ClassUpdater in the order code class, then bean class.
        super(codeClass, beanClass);
    }
}
