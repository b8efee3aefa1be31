package app.ui;

/**
 * Syncs an entity bean's bean class to the model (stereotype "EJB Entity Bean").
 */
public class EntityCreateAction extends EjbClassAction {
    public EntityCreateAction(ModelElement beanClass, UmlClassifier codeClass, SyncManager manager, EjbSourceFile sourceFile) {
        // The stereotype marks the model class as an entity bean's.
        super(beanClass, codeClass, "EJB Entity Bean");
    }
}
