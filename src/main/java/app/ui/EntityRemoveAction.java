package app.ui;

/**
 * Removes the model element of an entity bean's class that is gone from the code.
 */
public class EntityRemoveAction extends ClassUpdater {
    public EntityRemoveAction(UmlClassifier codeClass, ModelElement beanClass, SyncManager manager, ElementContext context) {
        // Code class first and model element second, as ClassUpdater takes them.
        super(codeClass, beanClass);
    }
}
