package com.vp.plugin;

/**
 * Where plug-ins reach the program: its diagram manager and project manager.
 */
public class ApplicationManager {
    /**
     * Made eagerly, so the managers exist once and are shared by every plug-in.
     */
    private static final ApplicationManager INSTANCE = new ApplicationManager();

    private final DiagramManager diagramManager = new DiagramManager();

    private final ProjectManager projectManager = new ProjectManager();

    private ApplicationManager() {
    }

    public static ApplicationManager instance() {
        return INSTANCE;
    }

    public DiagramManager getDiagramManager() {
        return diagramManager;
    }

    public ProjectManager getProjectManager() {
        return projectManager;
    }
}
