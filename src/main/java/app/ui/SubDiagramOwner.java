package app.ui;

/**
 * An element that owns sub-diagrams, such as a use case with its description diagram.
 */
public interface SubDiagramOwner {
    String getId();
}
