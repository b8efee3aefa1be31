package app.ui;

/**
 * Told of changes to the model of an editor window.
 */
public interface ModelChangeListener {

    void elementChanged(ModelEvent event);

    void elementAdded(ModelEvent event);

    void elementRemoved(ModelEvent event);

    void elementMoved(ModelEvent event);

    void modelChanged(ModelEvent event);
}
