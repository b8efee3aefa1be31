package com.vp.plugin.model;

/**
 * A task of a business process.
 */
public interface IBPTask extends IModelElement {
    /**
     * Renames the underlying model element at once.
     */
    void setName(String name);
}
