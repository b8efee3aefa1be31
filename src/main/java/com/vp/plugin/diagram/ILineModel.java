package com.vp.plugin.diagram;

import java.awt.Color;

/**
 * The outline of a shape: its colour and weight.
 */
public interface ILineModel {
    /**
     * PluginShape starts black with weight 1 until these are called.
     */
    void setColor(Color color);

    void setWeight(float weight);
}
