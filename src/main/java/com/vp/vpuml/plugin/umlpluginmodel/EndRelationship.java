package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A relationship with ends (an association); an end is null until it is set.
 */
public interface EndRelationship extends ModelElement {
    RelationshipEnd getFromEnd();

    /**
     * The other end; each end reaches back through getEndRelationship.
     */
    RelationshipEnd getToEnd();

    /** Also makes this relationship the end's. */
    void r_setFromEnd(RelationshipEnd end);

    /** Also makes this relationship the end's. */
    void r_setToEnd(RelationshipEnd end);
}
