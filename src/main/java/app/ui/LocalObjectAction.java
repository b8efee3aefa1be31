package app.ui;

/**
 * Syncs a bean's local interface to the model (stereotype "EJB Local Interface").
 */
public class LocalObjectAction extends EjbClassAction {
    public LocalObjectAction(ModelElement beanClass, UmlClassifier codeClass, SyncManager manager, EjbSourceFile sourceFile) {
        // Only the stereotype name sets this apart from its sibling actions.
        super(beanClass, codeClass, "EJB Local Interface");
    }
}
