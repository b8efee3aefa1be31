package app.ui;

/**
 * The model of a connector shape: the relationship element it shows and the connector that holds
 * its layout on the diagram.
 */
public class LinkModel implements ModelConnector {

    private final ModelElement modelElement;

    private final Connector layout;

    public LinkModel(ModelElement modelElement, Connector layout) {
        this.modelElement = modelElement;
        this.layout = layout;
    }

    public ModelElement getModelElement() {
        return modelElement;
    }

    public Connector getLayout() {
        return layout;
    }
}
