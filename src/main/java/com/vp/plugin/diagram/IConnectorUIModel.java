package com.vp.plugin.diagram;

/**
 * A connector on a diagram; its caption can be reset from its element's name when the diagram is
 * opened.
 */
public interface IConnectorUIModel extends IDiagramElement {
    /**
     * Applied once in PluginDiagram.load, then the request is cleared.
     */
    void setRequestResetCaption(boolean request);
}
