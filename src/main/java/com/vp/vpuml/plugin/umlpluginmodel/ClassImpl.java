package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * Base of the plug-in view of a class element (the view class reads its values).
 */
public abstract class ClassImpl extends ModelElementImpl {
}
