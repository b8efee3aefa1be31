package app.ui;

/**
 * The model of a connector on a diagram: the relationship element it shows, the connector shape
 * that holds its layout, and how quick create attaches, lays out and commits it.
 */
public interface ModelConnector extends ModelObject {

    public ModelElement getModelElement();

    public Connector getLayout();

    public void prepare();

    public void attachTo(EditorView canvas);

    public ModelConnector reattach(ModelElement2 element, boolean creating);

    public boolean matches(ModelConnector connector);

    public PointList getPoints();

    public void setLocations(int x, int y, int offsetX, int offsetY);

    public void finishLayout();

    public void update();

    public void refreshView();

    public void commit();

    public void select();
}
