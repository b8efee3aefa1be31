package app.ui;

/**
 * Syncs a session bean's bean class to the model (stereotype "EJB Session Bean").
 */
public class SessionCreateAction extends EjbClassAction {
    public SessionCreateAction(ModelElement beanClass, UmlClassifier codeClass, SyncManager manager, EjbSourceFile sourceFile) {
        // Every bean class synced here gets the stereotype "EJB Session Bean".
        super(beanClass, codeClass, "EJB Session Bean");
    }
}
