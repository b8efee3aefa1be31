package app.ui;

/**
 * A reference to a model element held in a property of another element (its owner).
 */
public interface TagReference {
    /**
     * The name of the owner's property that holds the referenced element.
     */
    String getPropertyName();

    ModelElement getOwner();
}
