package com.vp.plugin.model;

import app.ui.ModelElement;
import app.ui.ModelSession;
import app.ui.ProjectContext;

/**
 * A project as plug-ins see it, over the sessions of its ProjectContext.
 */
public class PluginProject implements IProject {
    private final ProjectContext project;

    public PluginProject(ProjectContext project) {
        this.project = project;
    }

    public IModelElement getModelElementById(String id) {
        ModelSession[] sessions = project.getSessions();
        // Sessions are searched in order, so when ids repeat the first session's element wins.
        for (int i = 0; i < sessions.length; i++) {
            ModelElement element = sessions[i].getElementById(id);
            if (element != null) {
                return PluginElement.of(element);
            }
        }
        return null;
    }
}
