package app.ui;

/**
 * Syncs a bean's home interface to the model (stereotype "EJB Home Interface").
 */
public class HomeAction extends EjbClassAction {
    public HomeAction(ModelElement beanClass, UmlClassifier codeClass, SyncManager manager, EjbSourceFile sourceFile) {
        // Only the bean class, code class and stereotype text go to the superclass.
        super(beanClass, codeClass, "EJB Home Interface");
    }
}
