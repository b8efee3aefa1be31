package app.ui;

import java.awt.Rectangle;

/**
 * The saved state of an end view: its bounds and the connector model it was linked to.
 */
public class ViewStateImpl implements ViewState {

    private Rectangle bounds;

    private ModelConnector connector;

    public Rectangle getBounds() {
        return bounds;
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    public ModelConnector getConnector() {
        return connector;
    }

    public void setConnector(ModelConnector connector) {
        this.connector = connector;
    }
}
