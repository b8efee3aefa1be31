package app.ui;

/**
 * Where the host bridge's commands find the program: the session of the project it works on,
 * the project open in the main window, and the controller of the main window's diagram area.
 */
public class AppContextLocator {
    private static final AppContextLocator INSTANCE = new AppContextLocator();

    private ProjectFileActions projectFiles;

    private DiagramController2 diagramController;

    public static AppContextLocator instance() {
        return INSTANCE;
    }

    /**
     * Joins the locator to the main window's project actions and diagram area.
     */
    void setMainWindow(ProjectFileActions projectFiles, EditorView diagramArea) {
        this.projectFiles = projectFiles;
        // Each call makes a new controller and replaces the earlier one; it is null before the
        // first call.
        this.diagramController = new DiagramController2(diagramArea);
    }

    /**
     * The session of the project the program works on (the one opened last).
     */
    public ModelSession getSession() {
        // Taken from ProjectContext, so it works before setMainWindow has run.
        return ProjectContext.getInstance().getSession();
    }

    /**
     * The project file open in the main window, or null.
     */
    public OpenProject getOpenProject() {
        // Null until setMainWindow has run.
        return projectFiles == null ? null : projectFiles.getProject();
    }

    public DiagramController2 getDiagramController() {
        return diagramController;
    }
}
