package com.vp.plugin;

import app.ui.ProjectContext;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.PluginProject;

/**
 * Gives plug-ins the open project.
 */
public class ProjectManager {
    ProjectManager() {
    }

    /**
     * The open project (ProjectContext.getInstance()).
     */
    public IProject getProject() {
        // A new wrapper each call, reading ProjectContext.getInstance() at that moment.
        return new PluginProject(ProjectContext.getInstance());
    }
}
