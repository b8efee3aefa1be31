package app.ui;

import java.util.Iterator;

/**
 * A collection of elements held by a property, read by iteration.
 */
public interface MetaElementCollection {
    /**
     * Each element of the collection in turn.
     */
    Iterator metaModelElementIterator();
}
