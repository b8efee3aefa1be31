package com.vp.plugin.model;

/**
 * A sequence flow of a business process, from one element to another.
 */
public interface IBPSequenceFlow extends IModelElement {
    void setName(String name);

    /**
     * The end must be a PluginElement from this program; null clears that end.
     */
    void setFrom(IModelElement from);

    void setTo(IModelElement to);
}
