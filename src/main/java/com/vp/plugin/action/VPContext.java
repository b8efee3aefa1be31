package com.vp.plugin.action;

/**
 * Where an action was chosen: the diagram (or other object) it acts on.
 */
public class VPContext {
    /**
     * May be a diagram or any other object; callers cast it to what they expect.
     */
    private final Object diagram;

    public VPContext(Object diagram) {
        this.diagram = diagram;
    }

    public Object getDiagram() {
        return diagram;
    }
}
