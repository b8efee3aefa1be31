package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * Base of the plug-in view of a collaboration message element (the view class reads its values).
 */
public abstract class CollaborationMessageImpl extends ModelElementImpl {
}
