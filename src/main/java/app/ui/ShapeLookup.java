package app.ui;

/**
 * Finds the shape that shows an element.
 */
public class ShapeLookup {
    private ShapeLookup() {
    }

    public static Document2 findDocument(ShapeRef ref) {
        // The ref's own shape is used first; the diagrams are searched only when it has none.
        return ref.getDocument() != null ? ref.getDocument() : findShape(ref.getModel());
    }

    /**
     * The first shape showing the element in its session's diagrams, or null.
     */
    static Document2 findShape(ModelElement element) {
        ModelSession session = element.getModelRepository();
        // An element outside any session has no shape, so the result is null.
        ContentNode[] diagrams = session == null ? new ContentNode[0] : session.getDiagrams();
        for (int i = 0; i < diagrams.length; i++) {
            Document2 shape = diagrams[i].findElement(element.getId());
            if (shape != null) {
                return shape;
            }
        }
        return null;
    }
}
