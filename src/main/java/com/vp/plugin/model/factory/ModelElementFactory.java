package com.vp.plugin.model.factory;

import app.ui.ModelSession;
import app.ui.ProjectContext;
import com.vp.plugin.model.IBPSequenceFlow;
import com.vp.plugin.model.IBPTask;
import com.vp.plugin.model.PluginElement;

/**
 * The factory behind IModelElementFactory: elements are made by the session of the open project
 * (ProjectContext.getInstance()).
 */
class ModelElementFactory implements IModelElementFactory {
    static final ModelElementFactory INSTANCE = new ModelElementFactory();

    private ModelSession session() {
        // Looked up on each call, so elements go to whatever project is open at that moment.
        return ProjectContext.getInstance().getSession();
    }

    public IBPTask createBPTask() {
        return PluginElement.of(session().createElement("BPTask"));
    }

    public IBPSequenceFlow createBPSequenceFlow() {
        // The cast holds only when the session makes a Relation for "BPSequenceFlow"; otherwise
        // PluginElement.of gives a plain PluginElement and this throws ClassCastException.
        return (IBPSequenceFlow) PluginElement.of(session().createElement("BPSequenceFlow"));
    }
}
