package v;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * The loaded children of a model tree node, in order.
 */
public class ChildEnumeration implements Enumeration {
    private final ModelTreeNode node;

    private int index;

    public ChildEnumeration(ModelTreeNode node) {
        this.node = node;
    }

    public boolean hasMoreElements() {
        // A node whose child list does not yet exist enumerates as empty.
        return node.hasChildList() && index < node.getChildCount();
    }

    public Object nextElement() {
        if (!hasMoreElements()) {
            throw new NoSuchElementException();
        }
        // The index advances only after the check passes.
        return node.getChildAt(index++);
    }
}
