package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * Base of the plug-in view of an attribute element (the view class reads its values).
 */
public abstract class AttributeImpl extends ModelElementImpl {
}
