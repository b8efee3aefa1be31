package app.ui;

/**
 * Where an element is loaded: the group name of the importer that hands it on, its position
 * there, and the element that owns it (null when none is given).
 */
public class LoadInfo {

    public final String name;

    public final int position;

    public final ModelElement owner;

    /**
     * The owner is an element of the model (every MetaModelElement is a ModelElement).
     */
    public LoadInfo(String name, int position, MetaModelElement owner) {
        this.name = name;
        this.position = position;
        // Throws ClassCastException for an owner that is not a ModelElement; null passes through.
        this.owner = (ModelElement) owner;
    }
}
