package app.ui;

/**
 * The model of a connector on a diagram: the relationship element it shows.
 */
public interface ModelConnector {

    public ModelElement getModelElement();
}
