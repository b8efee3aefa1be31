package app.ui;

/**
 * A shape of a diagram, as diagram listeners hear of it.
 */
public interface DiagramDocument {
    /**
     * Identifies the shape to the listeners told of it.
     */
    String getId();
}
