package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * An end of a relationship: the relationship and the element at this end.
 */
public interface RelationshipEnd extends ModelElement {
    EndRelationship getEndRelationship();

    void r_setEndRelationship(EndRelationship relationship);

    /**
     * The element at this end; its relationship comes from getEndRelationship.
     */
    ModelElement getModelElement();

    void r_setModelElement(ModelElement element);
}
