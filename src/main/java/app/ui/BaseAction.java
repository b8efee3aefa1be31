package app.ui;

/**
 * A named action of the plug-in model, run on an element with the values it is given: the target
 * item, the old and new value (or a value for a group and choice) and the repository. Actions
 * are named and run in two forms; each answers the other form from the one it has.
 */
public abstract class BaseAction {
    private ModelItem target;

    private Object oldValue;

    private Object newValue;

    private Object value;

    private ModelSession repository;

    private String group;

    private String choice;

    public String getName() {
        // getName and getCommandName answer each other, so a subclass must override at least one
        // of the two.
        return getCommandName();
    }

    public String getCommandName() {
        return getName();
    }

    public void execute(ModelView modelView, ElementContext elementContext) {
        // The two execute forms likewise pass on to each other; a subclass overrides one of them.
        execute(new ActionTarget(modelView), elementContext);
    }

    public void execute(ActionTarget target, ElementContext elementContext) {
        execute(target.getView(), elementContext);
    }

    /**
     * The object of the repository the item stands for, or null.
     */
    protected ModelObject findModelObject(ModelItem item) {
        // Null when there is no item or no repository has been set; otherwise the repository's
        // lookup by the item's id decides.
        return item == null || repository == null ? null : repository.getElementById(item.getId());
    }

    public ModelItem getTarget() {
        return target;
    }

    public void setTarget(ModelItem target) {
        this.target = target;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public void setOldValue(Object oldValue) {
        this.oldValue = oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    public void setNewValue(Object newValue) {
        this.newValue = newValue;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public ModelSession getRepository() {
        return repository;
    }

    public void setRepository(ModelSession repository) {
        this.repository = repository;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }
}
