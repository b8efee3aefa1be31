package app.ui;

/**
 * A diagram whose added shapes are shown expanded.
 */
public interface ExpandableDiagram {
}
