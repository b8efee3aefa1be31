package app.ui;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

/**
 * The program's running context: the services the parts reach through one object, such as the
 * user's preferences, and for teamwork the Subversion client, the main window and the project
 * it has open.
 */
public class AppContext {

    private static final AppContext context = new AppContext();

    private final SvnClient svnClient = new SvnClient();

    private Component window;

    private ProjectFileActions projectFiles;

    protected AppContext() {
    }

    public static AppContext getContext() {
        return context;
    }

    public Preferences getPreferences() {
        return Preferences.getInstance();
    }

    // ---------------------------------------------------------------- teamwork

    /**
     * Joins the context to the main window and its File menu's project actions.
     */
    public void setWindow(Component window, ProjectFileActions projectFiles) {
        this.window = window;
        this.projectFiles = projectFiles;
    }

    public Component getWindow() {
        return window;
    }

    public SvnClient getSvnClient() {
        return svnClient;
    }

    public boolean svnUrlExists(String url) {
        return svnClient.urlExists(url);
    }

    /**
     * Where a working folder is on disk: the folder itself, made absolute.
     */
    public File resolvePath(File dir) {
        return dir.getAbsoluteFile();
    }

    /**
     * A project's file of the given kind in a working folder.
     */
    public File resolveFile(File dir, String name, String extension) {
        return new File(resolvePath(dir), name + "." + extension);
    }

    /**
     * Opens a project file in the main window, as File > Open Project... does.
     */
    public ProjectContext loadProject(String path) {
        try {
            return projectFiles.openProject(new File(path), false).getContext();
        } catch (IOException e) {
            Logger.error(e);
            DialogUtil.showMessageDialog(window, e.getMessage());
            return null;
        }
    }

    /**
     * The id and name of the project open in the main window, or null when none is.
     */
    public ProjectInfo getProjectInfo() {
        OpenProject project = projectFiles == null ? null : projectFiles.getProject();
        return project == null ? null : project.getContext().getProjectInfo();
    }

    /**
     * The repository's revision at the URL.
     */
    public int getVersion(String url) {
        return svnClient.getHeadRevision(url);
    }
}
