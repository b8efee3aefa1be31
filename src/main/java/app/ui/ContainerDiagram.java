package app.ui;

/**
 * A diagram whose shapes are laid out inside it, so a merge names the shapes it added.
 */
public interface ContainerDiagram {
}
