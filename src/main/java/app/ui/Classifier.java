package app.ui;

/**
 * An element that is the end of relationships, named by its nickname; the model tree lists its
 * outgoing relationships beside it.
 */
public interface Classifier extends RelationOwner {
    /**
     * The name shown for the element in the model tree.
     */
    String getNickname();

    String getModelPropertyAsString(String propertyName);
}
