package app.ui;

/**
 * Syncs one code class of an enterprise bean to the model: the class gets an element beside the
 * bean class, with the stereotype of its role (entity bean, home interface, ...).
 */
public abstract class EjbClassAction implements SyncAction {
    private final ModelElement beanClass;

    private final UmlClassifier codeClass;

    private final String stereotype;

    protected EjbClassAction(ModelElement beanClass, UmlClassifier codeClass, String stereotype) {
        this.beanClass = beanClass;
        this.codeClass = codeClass;
        this.stereotype = stereotype;
    }

    public void perform(ModelSyncContext context, LoadCallback callback, ProgressListener listener, ModelSession session,
            SyncOptions options, SyncListener syncListener) {
        // Without a code class nothing is created; only the bean class itself takes the
        // stereotype.
        if (codeClass == null) {
            beanClass.ensureHasStereotype(stereotype, session);
            return;
        }
        if (listener != null) {
            listener.setStatus("Sync class: " + codeClass.getName());
        }
        ModelElement owner = beanClass.getParent();
        // The element is looked up by name under the bean class's parent, so a repeated sync
        // reuses it instead of adding a second one.
        ModelElement element = owner != null ? owner.getChildByName("Class", codeClass.getName()) : null;
        if (element == null) {
            // A bean class without a parent gets a new element directly in the session.
            element = owner != null ? owner.createChild("Class") : session.createElement("Class", true);
            element.setName(codeClass.getName());
        }
        // Found elements get the stereotype too, so one made earlier without it gains it.
        element.ensureHasStereotype(stereotype, session);
    }
}
