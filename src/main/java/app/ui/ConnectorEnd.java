package app.ui;

/**
 * A shape a connector can start or end at.
 */
public class ConnectorEnd extends Document2 {

    public ConnectorEnd() {
    }

    /**
     * The shape on the same diagram that holds this one inside it, or null.
     */
    public Document2 getDocument() {
        ContentNode diagram = getDiagram();
        Document2[] shapes = diagram == null ? new Document2[0] : diagram.getDocuments();
        for (int i = 0; i < shapes.length; i++) {
            // Only the first shape whose children include this one is returned. A shape not on a
            // diagram gets null.
            if (java.util.Arrays.asList(shapes[i].getChildShapes()).contains(this)) {
                return shapes[i];
            }
        }
        return null;
    }
}
