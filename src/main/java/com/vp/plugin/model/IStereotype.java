package com.vp.plugin.model;

/**
 * A stereotype of the project, as plug-ins see it.
 */
public interface IStereotype {
    /**
     * The stereotype's name as the project holds it.
     */
    String getName();
}
