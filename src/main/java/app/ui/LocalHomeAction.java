package app.ui;

/**
 * Syncs a bean's local home interface to the model (stereotype "EJB Local Home Interface").
 */
public class LocalHomeAction extends EjbClassAction {
    public LocalHomeAction(ModelElement beanClass, UmlClassifier codeClass, SyncManager manager, EjbSourceFile sourceFile) {
        // Only the stereotype name sets this apart from its sibling actions.
        super(beanClass, codeClass, "EJB Local Home Interface");
    }
}
