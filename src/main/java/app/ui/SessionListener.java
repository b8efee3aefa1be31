package app.ui;

/**
 * Told of the changes of a model session's elements.
 */
public interface SessionListener {

    public void onElementAdded(ModelSession session, ModelElement element);

    public void onElementRemoved(ModelSession session, ModelElement element);

    /**
     * fromIndex and toIndex give the element's position before and after the move.
     */
    public void onElementMoved(ModelSession session, ModelElement element, int fromIndex, int toIndex);

    public void onElementUpdated(ModelSession session, ModelElement element);

    /**
     * Called when the element's children change.
     */
    public void onElementChildrenChanged(ModelSession session, ModelElement element);

    public void onPropertyChanged(ModelSession session, String propName, Object oldValue, Object newValue);
}
