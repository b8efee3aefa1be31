package app.ui;

/**
 * Told of changes to a model: of single elements and of the model as a whole.
 */
public interface ModelChangeListener {

    void elementChanged(ModelEvent event);

    void elementAdded(ModelEvent event);

    void elementRemoved(ModelEvent event);

    void elementMoved(ModelEvent event);

    /**
     * A change too broad for a single element.
     */
    void modelChanged(ModelEvent event);
}
