package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * A step in a flow of events; its model type code is 's'.
 */
public interface FlowOfEventItem extends UseCaseDescriptionItem {
}
