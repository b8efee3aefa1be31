package app.ui;

/**
 * An element placed on a diagram: the shape there and the model element it shows.
 */
public interface DiagramElement {

    public Document2 getShape();

    public ModelElement getModelElement();
}
