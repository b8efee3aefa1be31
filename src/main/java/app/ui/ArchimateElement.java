package app.ui;

/**
 * An element of an ArchiMate model (a model type starting with "ArchiMate" that is not a
 * relationship); the session makes one for each such type.
 */
public class ArchimateElement extends ModelElement {
    /**
     * No state of its own; everything comes from ModelElement.
     */
    public ArchimateElement() {
    }
}
