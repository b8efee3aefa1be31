package app.ui;

/**
 * An element that owns diagrams, in order.
 */
public interface DiagramContainer {
    String getName();

    int subDiagramCount();

    /**
     * Read with an index below subDiagramCount(), in the container's order.
     */
    ContentNode getSubDiagramAt(int index);

    ModelElement getDiagramElement(boolean create);

    /**
     * The element the container's diagrams are about; none unless a container says so.
     */
    default ModelElement getSubject(boolean create) {
        // Callers get null here whatever create asks.
        return null;
    }
}
