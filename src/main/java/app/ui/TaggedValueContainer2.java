package app.ui;

/**
 * A container of tagged value definitions, read as its children.
 */
public interface TaggedValueContainer2 {
    ModelElement[] toChildrenArray();

    /**
     * Only the children of the given type.
     */
    ModelElement[] toChildrenArray(String type);

    ModelElement createChild(String type);
}
