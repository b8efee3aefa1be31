package app.ui;

/**
 * Removes the model element of an entity bean's primary key class that is gone from the code.
 */
public class PrimaryKeyRemoveAction extends ClassUpdater {
    public PrimaryKeyRemoveAction(UmlClassifier codeClass, ModelElement beanClass, SyncManager manager, ElementContext context) {
        // The superclass takes the code class first, then the bean class.
        super(codeClass, beanClass);
    }
}
