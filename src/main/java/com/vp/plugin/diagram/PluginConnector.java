package com.vp.plugin.diagram;

import app.ui.Connector;

/**
 * A connector of a diagram as plug-ins see it.
 */
public class PluginConnector extends PluginDiagramElement implements IConnectorUIModel {
    /**
     * A connector takes only the caption request; fit size, outline and fill belong to
     * PluginShape.
     */
    PluginConnector(Connector connector) {
        super(connector);
    }
}
