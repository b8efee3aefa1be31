package com.vp.plugin.model;

/**
 * The open project as plug-ins see it.
 */
public interface IProject {
    /**
     * The element with the given id in any session of the project, or null.
     */
    IModelElement getModelElementById(String id);
}
