package com.vp.plugin.model;

import app.ui.Relation;

/**
 * A relation of the open project as plug-ins see it, such as a sequence flow; its ends are the
 * elements given to setFrom and setTo.
 */
public class PluginFlow extends PluginElement implements IBPSequenceFlow {
    PluginFlow(Relation relation) {
        super(relation);
    }

    /**
     * A foreign IModelElement fails the cast; null clears the source.
     */
    public void setFrom(IModelElement from) {
        ((Relation) getElement()).setFromModelElement(from == null ? null : ((PluginElement) from).getElement());
    }

    public void setTo(IModelElement to) {
        ((Relation) getElement()).setToModelElement(to == null ? null : ((PluginElement) to).getElement());
    }
}
