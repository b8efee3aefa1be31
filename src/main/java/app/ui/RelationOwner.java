package app.ui;

import java.util.Iterator;

/**
 * An element that relationships start at: those relationships, and the association ends at it
 * that are the "from" end of their association.
 */
public interface RelationOwner {
    Iterator fromRelationshipIterator();

    /**
     * Only ends that are the from end of their association.
     */
    Iterator fromRelationshipEndIterator();
}
