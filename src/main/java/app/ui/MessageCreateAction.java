package app.ui;

/**
 * Syncs a message-driven bean's bean class to the model (stereotype "EJB Message Driven Bean").
 */
public class MessageCreateAction extends EjbClassAction {
    public MessageCreateAction(ModelElement beanClass, UmlClassifier codeClass, SyncManager manager, EjbSourceFile sourceFile) {
        // The stereotype tells the base action which kind of bean class.
        super(beanClass, codeClass, "EJB Message Driven Bean");
    }
}
