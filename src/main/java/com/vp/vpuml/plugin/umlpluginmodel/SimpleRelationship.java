package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A relationship between two elements; a side is null until it is set.
 */
public interface SimpleRelationship extends ModelElement {
    ModelElement getFrom();

    ModelElement getTo();

    /**
     * ModelElementImpl.r_addFromRelationship calls this after listing the relationship.
     */
    void r_setFrom(ModelElement from);

    void r_setTo(ModelElement to);
}
