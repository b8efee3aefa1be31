package com.vp.vpuml.plugin.umlpluginmodel;

/**
 * Base of the plug-in view of an actor element (the view class reads its values).
 */
public abstract class ActorImpl extends ModelElementImpl {
}
