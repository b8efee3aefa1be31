package com.vp.plugin.diagram;

/**
 * The fill of a shape: its transparency, 0 (opaque) to 100 (clear).
 */
public interface IFillModel {
    /**
     * The default is 0, fully opaque.
     */
    void setTransparency(int transparency);
}
