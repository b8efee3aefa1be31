package app.ui;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * The program's running context: the services the parts reach through one object, such as the
 * user's preferences, and for teamwork the Subversion client, the main window and the project
 * it has open.
 */
public class AppContext {

    private static final AppContext context = new AppContext();

    private final SvnClient svnClient = new SvnClient();

    /**
     * Null until setWindow is called.
     */
    private Component window;

    private ProjectFileActions projectFiles;

    private final EditorSettings editorSettings = new EditorSettings();

    private final LayoutSettings layoutSettings = new LayoutSettings();

    /**
     * Protected so a subclass can be made; getContext and getInstance both return the one static
     * instance.
     */
    protected AppContext() {
    }

    public static AppContext getContext() {
        return context;
    }

    public static AppContext getInstance() {
        return context;
    }

    /** The use-case editor's settings, kept while the program runs. */
    public EditorSettings getEditorSettings() {
        return editorSettings;
    }

    /** The column widths of the flow-of-events editor, kept while the program runs. */
    public LayoutSettings getLayoutSettings() {
        return layoutSettings;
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

    /**
     * Where the diagrams are worked on: the main window.
     */
    public Component getWorkspace() {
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
            // Opened the way the File menu opens it, then marked as a teamwork project; on failure
            // the user sees the message and null is returned.
            ProjectContext project = projectFiles.openProject(new File(path), false).getContext();
            project.setTeamworkProject(true);
            return project;
        } catch (IOException e) {
            Logger.error(e);
            DialogUtil.showMessageDialog(window, e.getMessage());
            return null;
        }
    }

    /**
     * Saves and closes the open project when its file lies in the project file's folder, before svn
     * changes the folder's files; false when it could not be saved (the user is told why). The
     * project file, open or not, is put back to svn's base copy when its tables are those of that
     * copy, so svn sees no local change; one that svn marks as conflicted is left for Resolve...
     */
    public boolean closeProjectIn(File projectFile) {
        File file = getProjectFile();
        // The open project counts only when its file sits in the same folder as the given file;
        // otherwise the given file is worked on. open also implies projectFiles is set, which
        // closeProject needs.
        boolean open = file != null && file.getAbsoluteFile().getParentFile().equals(projectFile.getAbsoluteFile().getParentFile());
        file = open ? file : projectFile;
        if (open || file.isFile()) {
            try {
                if (open) {
                    // Closing first lets the project be saved, so the bytes read next are its
                    // latest content.
                    projectFiles.closeProject();
                }
                byte[] saved = Files.readAllBytes(file.toPath());
                String tables = tables(file);
                // A conflicted file, whose status starts with C, is never reverted because &&
                // skips revert. String.valueOf turns a null status into "null", which doesn't
                // start with C.
                if (!String.valueOf(svnClient.getStatusMessage(file.getPath())).startsWith("C")
                        && svnClient.revert(file.getPath()) && !tables.equals(tables(file))) {
                    // The revert is kept only when the tables are unchanged by it; otherwise the
                    // saved bytes are written back so no work is lost.
                    Files.write(file.toPath(), saved);
                }
            } catch (IOException | SQLException e) {
                Logger.error(e);
                DialogUtil.showMessageDialog(window, e.getMessage());
                return false;
            }
        }
        return true;
    }

    private static String tables(File file) throws SQLException {
        // The database is closed even when the export fails.
        ProjectDatabase database = ProjectDatabase.open(file, true, false);
        try {
            return database == null ? "" : database.exportText();
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * The id and name of the project open in the main window, or null when none is.
     */
    public ProjectInfo getProjectInfo() {
        OpenProject project = projectFiles == null ? null : projectFiles.getProject();
        // Null both before setWindow and when no project is open.
        return project == null ? null : project.getContext().getProjectInfo();
    }

    /**
     * The repository's revision at the URL.
     */
    public int getVersion(String url) {
        return svnClient.getHeadRevision(url);
    }

    /**
     * The file of the project open in the main window, or null.
     */
    public File getProjectFile() {
        OpenProject project = projectFiles == null ? null : projectFiles.getProject();
        return project == null ? null : project.getFile();
    }

    /**
     * The open project as a teamwork project: its folder, its file, and the repository URL and
     * revision of the folder when it is a working copy; null when no project is open.
     */
    public ProjectItem getTeamworkProject() {
        File file = getProjectFile();
        if (file == null) {
            return null;
        }
        File dir = file.getAbsoluteFile().getParentFile();
        String info = svnClient.getInfo(dir.getPath());
        SvnInfoParser parser = new SvnInfoParser();
        // A folder that isn't a working copy (no svn info) gets no URL and revision 0.
        ProjectItem project = new ProjectItem(new ProjectSource(info == null ? "" : parser.parseUrl(info), dir.getPath(),
                file.getName()));
        project.setVersion(info == null ? 0 : parser.parseRevision(info));
        return project;
    }

    /**
     * Commit...: saves the open project and commits its file with the comment (asked for when
     * none is given), then updates its folder to the new revision; tells the user what svn answered.
     */
    public void commitProject(Component parent, Object comment) {
        OpenProject project = projectFiles == null ? null : projectFiles.getProject();
        if (project == null) {
            return;
        }
        // A given comment skips the prompt; cancelling the prompt returns before anything is
        // saved.
        Object message = comment != null ? comment : JOptionPane.showInputDialog(parent,
                Localizer.getInstance().translate("Comment"), Localizer.getInstance().translate("Commit"),
                JOptionPane.PLAIN_MESSAGE);
        if (message == null) {
            return;
        }
        String error;
        try {
            project.save();
            error = svnClient.commit(project.getFile().getAbsolutePath(), message.toString());
            // The folder is updated only after a successful commit, so the working copy moves to
            // the new head revision.
            if (error == null && !svnClient.updateHead(project.getFile().getAbsoluteFile().getParent())) {
                error = svnClient.getLastError();
            }
        } catch (IOException e) {
            error = e.getMessage();
        }
        // Success and failure share one dialog; the text and the icon follow whether an error came
        // back.
        DialogUtil.showMessageDialog(parent, error == null ? Localizer.getInstance().translate("Committed.") : error,
                Localizer.getInstance().translate("Commit"), error == null ? JOptionPane.INFORMATION_MESSAGE
                        : JOptionPane.ERROR_MESSAGE);
    }
}
