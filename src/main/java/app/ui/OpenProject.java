package app.ui;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.UUID;

/**
 * A project file open in the program: its ProjectDatabase and the ProjectContext whose session
 * holds its elements. Opening reads the session from the file's stores and the ER sync settings
 * (ERSynStore); save writes both back.
 * The project opened last is the program's ProjectContext instance.
 */
public class OpenProject {

    private final File file;
    private final ProjectDatabase database;
    private final ProjectContext context;
    private final boolean readOnly;

    private OpenProject(File file, ProjectDatabase database, ProjectContext context, boolean readOnly) {
        this.file = file;
        this.database = database;
        this.context = context;
        this.readOnly = readOnly;
        // A read-only project gets a model that cannot be edited.
        context.setModelEditable(!readOnly);
        context.setDatabase(database);
        context.setProjectOpen(true);
        // Every new OpenProject becomes the program's context, replacing the one before.
        ProjectContext.setInstance(context);
    }

    /**
     * Creates a new, empty project file. An existing file is refused.
     */
    public static OpenProject create(File file) throws IOException {
        // Refused so that an existing file is never overwritten.
        if (file.exists()) {
            throw new IOException("The file " + file + " already exists.");
        }
        ProjectDatabase db = ProjectDatabase.open(file);
        // A failed open gives null here rather than an exception.
        if (db == null) {
            throw new IOException("Cannot create the project file " + file + ".");
        }
        ProjectInfo pi = new ProjectInfo();
        // Each new project gets a random UUID as its ID.
        pi.setId(UUID.randomUUID().toString());
        pi.setName(baseName(file));
        pi.setDbVersion(ProjectDatabase.VERSION);
        pi.setProjectVersion(AppInfo.getVersion());
        pi.setBuild(AppInfo.BUILD);
        db.insertProjectInfo(pi);
        // Reading the info back checks the insert; on failure the half-made file is closed and
        // deleted.
        if (db.readProjectInfo() == null) {
            db.close();
            file.delete();
            throw new IOException("Cannot write the project file " + file + ".");
        }
        ProjectContext context = new ProjectContext();
        context.setName(pi.getName());
        return new OpenProject(file, db, context, false);
    }

    /**
     * Opens a project file and reads its elements into a new session. Read-only, the file
     * refuses every write.
     */
    public static OpenProject open(File file, boolean readOnly) throws IOException {
        // Directories and missing paths are refused alike.
        if (!file.isFile()) {
            throw new FileNotFoundException("The file " + file + " does not exist.");
        }
        ProjectDatabase db = ProjectDatabase.open(file, readOnly, false);
        if (db == null) {
            throw new IOException("The file " + file + " is not a project file.");
        }
        ProjectContext context = new ProjectContext();
        context.setName(db.readProjectInfo().getName());
        try {
            SessionTables.load(db, context.getSession());
        }
        catch (SQLException e) {
            // The database is closed before the error, so the file is not left open.
            db.close();
            throw new IOException("Cannot read the project file " + file + ": " + e.getMessage(), e);
        }
        // Built only after loading succeeds, so a failed open leaves the previous context in
        // place.
        OpenProject project = new OpenProject(file, db, context, readOnly);
        // The ER sync settings are loaded after the context is set up.
        new ERSynStore(context.getModelSettings()).load(context);
        return project;
    }

    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names like ".project" whole; "demo.db" gives "demo".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public File getFile() {
        return file;
    }

    public ProjectDatabase getDatabase() {
        return database;
    }

    public ProjectContext getContext() {
        return context;
    }

    public ModelSession getSession() {
        return context.getSession();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Writes the session and the ER sync settings into the file and stamps it with this program's
     * build.
     */
    public void save() throws IOException {
        try {
            SessionTables.save(database, getSession());
            new ERSynStore(context.getModelSettings()).save(context);
            // The build is stamped only after both writes succeed.
            database.updateProjectBuild();
        }
        catch (SQLException e) {
            throw new IOException("Cannot save the project " + file + ": " + e.getMessage(), e);
        }
    }

    /**
     * Saves (unless read-only) and writes a copy of the file to the target; this project stays
     * on its own file.
     */
    public void saveAs(File target) throws IOException {
        // A read-only project copies the file as it was last saved.
        if (!readOnly) {
            save();
        }
        database.saveAs(target);
        // Matching length is the only check made on the copy.
        if (!target.isFile() || target.length() != file.length()) {
            throw new IOException("Cannot write the copy " + target + ".");
        }
    }

    /**
     * Closes the file without saving; the program is then left with a new empty ProjectContext.
     */
    public void close() {
        database.close();
        context.setDatabase(null);
        context.setProjectOpen(false);
        // The program's context is reset through setInstance(null).
        ProjectContext.setInstance(null);
    }
}
