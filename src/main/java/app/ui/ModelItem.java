package app.ui;

/**
 * An item of the model as lookups answer it: its id, its parent, the item it is linked to and the
 * holder of its tagged values.
 */
public interface ModelItem {
    String getId();

    ContainerElement getParent();

    /**
     * The result is typed Object, so callers must check its type.
     */
    Object getLinkedItem();

    TaggedValueOwner getTaggedValueOwner();
}
