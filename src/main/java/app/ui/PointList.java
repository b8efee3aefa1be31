package app.ui;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bend points of a connector as a list: removing one takes it off the connector.
 */
public class PointList {

    private final Connector connector;

    public PointList(Connector connector) {
        this.connector = connector;
    }

    public int size() {
        // Read from the connector each time, so the size follows changes made elsewhere.
        return connector.getPoints().length;
    }

    public void removeAt(int index) {
        // Copied into an ArrayList because the Arrays.asList view cannot shrink. A bad index
        // throws before the connector changes.
        List points = new ArrayList(Arrays.asList(connector.getPoints()));
        points.remove(index);
        connector.setPoints((Point[]) points.toArray(new Point[points.size()]));
    }
}
