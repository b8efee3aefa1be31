package app.ui;

import java.util.Iterator;

/**
 * An element a relationship can leave from or lead to: its id and the relationships that leave it.
 */
public interface RelationEndpoint {
    String getId();

    /**
     * Only relationships that leave the element, not those that arrive.
     */
    Iterator fromRelationshipIterator();
}
