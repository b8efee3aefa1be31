package app.ui;

import java.util.Iterator;

/**
 * An element that holds tagged values as its children (type "TaggedValue").
 */
public interface TaggedValueOwner extends MetaModelElement {
    Iterator childIterator(String type);

    int childrenCount();

    ModelElement getChildAt(int index);

    ModelElement createChild(String type);

    /**
     * TaggedValueUtil asks for type "TaggedValue" to get the tagged values.
     */
    ModelElement[] toChildrenArray(String type);
}
