package app.ui;

/**
 * An element that relationships end at.
 */
public interface RelationshipOwner {

    /**
     * The relationships that end at this element.
     */
    RelationshipEnd[] toToRelationshipArray();
}
