package app.ui;

/**
 * The model of a connector on a diagram: the relationship element it shows, and on a canvas its
 * place and route.
 */
public interface ModelConnector extends ModelObject {

    public ModelElement getModelElement();

    int getX();

    int getY();

    /**
     * Moves the connector's top left corner; updateRoute moves its route there.
     */
    void setPosition(int x, int y);

    void updateRoute();
}
