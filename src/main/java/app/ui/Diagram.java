package app.ui;

/**
 * A diagram known by its kind (its diagram type).
 */
public interface Diagram {
    String getKind();

    String getId();

    /** What draws the diagram. */
    DiagramRenderer getRenderer();
}
