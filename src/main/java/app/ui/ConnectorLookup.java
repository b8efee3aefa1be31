package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the connectors of a diagram that end or start at a shape.
 */
public class ConnectorLookup {

    private ConnectorLookup() {
    }

    /**
     * The connectors on the shape's diagram whose target is the shape.
     */
    public static Connector[] getIncoming(Document2 shape) {
        return find(shape, true);
    }

    /**
     * The connectors on the shape's diagram whose source is the shape.
     */
    public static Connector[] getOutgoing(Document2 shape) {
        return find(shape, false);
    }

    private static Connector[] find(Document2 shape, boolean incoming) {
        List result = new ArrayList();
        // A shape not on any diagram has no connectors: the result is an empty array, never null.
        Document2[] shapes = shape.getDiagram() == null ? new Document2[0] : shape.getDiagram().getDocuments();
        for (int i = 0; i < shapes.length; i++) {
            if (shapes[i] instanceof Connector) {
                Connector connector = (Connector) shapes[i];
                // Ends are compared by identity. Because a connector is itself a Document2,
                // passing a connector finds the connectors that end on it.
                if ((incoming ? connector.getTarget() : connector.getSource()) == shape) {
                    result.add(connector);
                }
            }
        }
        return (Connector[]) result.toArray(new Connector[result.size()]);
    }
}
