package app.ui;

/**
 * A shape a connector may start or end at.
 */
public interface ShapeNode {
    String getId();
}
