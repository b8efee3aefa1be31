package app.ui;

/**
 * An element that owns diagrams, in order.
 */
public interface DiagramContainer {
    String getName();

    int subDiagramCount();

    ContentNode getSubDiagramAt(int index);

    ModelElement getDiagramElement(boolean create);
}
