package com.vp.plugin.diagram;

/**
 * A shape or connector on a diagram, as plug-ins see it: its id and bounds.
 */
public interface IDiagramElement {
    /**
     * The id is the shape's own, not that of the element it shows.
     */
    String getId();

    int getX();

    int getY();

    int getWidth();

    int getHeight();
}
