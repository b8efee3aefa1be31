package app.ui;

/**
 * Syncs a bean's remote interface to the model (stereotype "EJB Remote Interface").
 */
public class RemoteHomeAction extends EjbClassAction {
    public RemoteHomeAction(ModelElement beanClass, UmlClassifier codeClass, SyncManager manager, EjbSourceFile sourceFile) {
        // Fixes the stereotype this action syncs; the bean and code classes go to EjbClassAction.
        super(beanClass, codeClass, "EJB Remote Interface");
    }
}
