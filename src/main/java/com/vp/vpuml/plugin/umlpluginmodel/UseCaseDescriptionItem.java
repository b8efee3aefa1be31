package com.vp.vpuml.plugin.umlpluginmodel;

public interface UseCaseDescriptionItem extends ModelElement {
    /**
     * The description or container that added this item; null until it is added.
     */
    ModelElement getOwner();

    void r_setOwner(ModelElement owner);
}
