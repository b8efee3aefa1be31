package app.ui;

/**
 * Removes the model element of a message-driven bean's class that is gone from the code.
 */
public class MessageRemoveAction extends ClassUpdater {
    public MessageRemoveAction(UmlClassifier codeClass, ModelElement beanClass, SyncManager manager, ElementContext context) {
        // The base class takes the code class first, then the bean class.
        super(codeClass, beanClass);
    }
}
