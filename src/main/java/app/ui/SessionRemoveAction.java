package app.ui;

/**
 * Removes the model element of a session bean's class that is gone from the code.
 */
public class SessionRemoveAction extends ClassUpdater {
    public SessionRemoveAction(UmlClassifier codeClass, ModelElement beanClass, SyncManager manager, ElementContext context) {
        // The parent takes the code class first and the model element second.
        super(codeClass, beanClass);
    }
}
