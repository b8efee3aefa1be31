package app.ui;

/**
 * An element at the sides of relationships: the relationships starting and ending at it and the
 * association ends at it, by the side their association holds them on.
 */
public interface MetaRelationshipOwner {
    /**
     * Counts of relationships whose source or target is this element.
     */
    int fromRelationshipCount();

    int toRelationshipCount();

    int fromRelationshipEndCount();

    int toRelationshipEndCount();

    /**
     * index runs from 0 to fromRelationshipEndCount() - 1.
     */
    AssociationEndMeta getFromRelationshipEndAt(int index);

    AssociationEndMeta getToRelationshipEndAt(int index);
}
