package app.ui;

/**
 * A shape as the relationship matrix reads it: its id and the element it shows.
 */
public interface DiagramShape {
    String getId();

    ModelObject getElement();
}
