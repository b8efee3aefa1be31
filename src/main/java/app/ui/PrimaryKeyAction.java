package app.ui;

/**
 * Syncs an entity bean's primary key class to the model (stereotype "EJB Primary Key").
 */
public class PrimaryKeyAction extends EjbClassAction {
    public PrimaryKeyAction(ModelElement beanClass, UmlClassifier codeClass, SyncManager manager, EjbSourceFile sourceFile) {
        // The stereotype under which the superclass syncs the primary key class.
        super(beanClass, codeClass, "EJB Primary Key");
    }
}
