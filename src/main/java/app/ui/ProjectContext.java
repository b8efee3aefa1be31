package app.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.openide.filesystems.FileObject;

/**
 * An open project: its name, whether its model may be edited, and the model sessions that hold its
 * elements and diagrams. getInstance returns the project the program works on.
 */
public class ProjectContext {
    private static ProjectContext instance;

    /**
     * Taken from ModelSession's counter when the context is made. It serves as the project id
     * while no project file is open.
     */
    private final String id = ModelSession.nextId();

    private String name;

    private boolean projectOpen;

    private boolean modified;

    private FileObject selectedFile;

    /**
     * True for a context made directly; only the context that getInstance creates starts with
     * false.
     */
    private boolean modelEditable = true;

    private boolean teamworkProject;

    /**
     * Index 0 holds the project's own session; later entries stand for referenced projects, as
     * used by getRelations and store.
     */
    private final List sessions = new ArrayList();

    private final Properties propertyStore = new Properties();

    /**
     * Set while the project is open from a file and null otherwise; getFileStore and
     * getProjectInfo check it.
     */
    private ProjectDatabase database;

    private ContentNode rootNode;

    private final ModelSettings modelSettings = new ModelSettings();

    /**
     * Null for a project not kept in Perforce.
     */
    private ProjectConfig perforceConfig;

    private final PerforceService perforceService = new PerforceService();

    private final TeamworkEnvironment environment = new TeamworkEnvironment();

    public ProjectContext() {
    }

    /**
     * A referenced project as another project sees it: its own session is the given one.
     */
    ProjectContext(ModelSession session) {
        // Added first, so it becomes this context's own session.
        sessions.add(session);
    }

    /**
     * The projects this one refers to: one for each further session; null when there are none and
     * create is false.
     */
    public ProjectRelations getRelations(boolean create) {
        ModelSession[] all = getSessions();
        // getSessions always yields at least the own session, so the array below never has a
        // negative size. With create true, one session gives an empty relation set.
        if (all.length < 2 && !create) {
            return null;
        }
        // One shorter than the session list, because the own session is not a relation.
        ProjectRelation[] relations = new ProjectRelation[all.length - 1];
        for (int i = 1; i < all.length; i++) {
            relations[i - 1] = new ProjectRelation(all[i]);
        }
        return new ProjectRelations(relations);
    }

    /**
     * The project the program works on, created empty on first use; while no project is open its
     * model is not editable.
     */
    public static synchronized ProjectContext getInstance() {
        if (instance == null) {
            instance = new ProjectContext();
            // Only the context made here is locked; a context passed to setInstance keeps its own
            // flag.
            instance.modelEditable = false;
        }
        return instance;
    }

    /**
     * Makes the given project the one the program works on; after null, getInstance makes a new
     * empty one.
     */
    static synchronized void setInstance(ProjectContext project) {
        instance = project;
    }

    public String getId() {
        return id;
    }

    /**
     * True while a project is open in the program (set by whoever opens or closes it).
     */
    public boolean isProjectOpen() {
        return projectOpen;
    }

    public void setProjectOpen(boolean projectOpen) {
        this.projectOpen = projectOpen;
    }

    /**
     * True once the project changed since it was last saved.
     */
    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void notifyProjectChanged() {
        // The same effect as setModified(true).
        modified = true;
    }

    /**
     * The file selected in the IDE that hosts the program, or null.
     */
    public FileObject getSelectedFile() {
        return selectedFile;
    }

    public void setSelectedFile(FileObject selectedFile) {
        this.selectedFile = selectedFile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name shown to the user; "Untitled" while the project has none.
     */
    public String getDisplayName() {
        // An empty name also shows as "Untitled".
        return (name == null || name.length() == 0) ? "Untitled" : name;
    }

    /**
     * Whether the project is kept on a teamwork server; a project opened from a file is not.
     */
    public boolean isTeamworkProject() {
        return teamworkProject;
    }

    public void setTeamworkProject(boolean teamworkProject) {
        this.teamworkProject = teamworkProject;
    }

    /**
     * A teamwork project can commit while its model may be edited.
     */
    public boolean canCommit() {
        // A teamwork project whose model is read-only cannot commit.
        return teamworkProject && modelEditable;
    }

    public boolean isModelEditable() {
        return modelEditable;
    }

    public void setModelEditable(boolean modelEditable) {
        this.modelEditable = modelEditable;
    }

    /**
     * Properties of the project's elements and diagrams kept beside their own, by keys such as
     * "id.documentation.format" (see PropertyUtil).
     */
    public Properties getPropertyStore() {
        return propertyStore;
    }

    /**
     * Called by the ModelSession constructor; the first session becomes the project's own.
     */
    void addSession(ModelSession session) {
        // Skips a session already bound, so each session appears once and the own session keeps
        // index 0.
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    /**
     * The project's own session, which holds its elements; created on first use when no session was
     * made for this project yet.
     */
    /** The stored widths of grid columns, kept with the project's properties. */
    public Properties getColumnSpecs() {
        // Shares the single property store, so column widths sit among the other project
        // properties.
        return getPropertyStore();
    }

    public synchronized ModelSession getSession() {
        // The ModelSession constructor registers itself through addSession, so the list is not
        // empty after this. The method is synchronized so that two first calls do not make two own
        // sessions.
        if (sessions.isEmpty()) {
            new ModelSession(this);
        }
        return (ModelSession) sessions.get(0);
    }

    /**
     * The session that makes the project's new elements.
     */
    public ModelSession getModelFactory() {
        // This and the factory, repository and model getters below all return the same own
        // session.
        return getSession();
    }

    /**
     * The project's id and name; while it is open from a file, the id is the file's PROJECT_INFO one.
     */
    public ProjectInfo getProjectInfo() {
        ProjectInfo info = new ProjectInfo();
        // Reads the database on every call; the result is not cached.
        info.setId(database != null ? database.readProjectInfo().getId() : getId());
        info.setName(getName());
        return info;
    }

    public ModelSession getElementFactory() {
        return getSession();
    }

    public ModelSession getModelSession() {
        return getSession();
    }

    public ModelSession getModel() {
        return getSession();
    }

    public ModelSession getModelRepository() {
        return getSession();
    }

    /**
     * The session holding the project's database schema (its DBTable elements and theirs).
     */
    public ModelSession getSchemaModel() {
        // The same session as getSession; the schema is not held apart from the model.
        return getSession();
    }

    /**
     * Every session bound to this project, its own first.
     */
    public ModelSession[] getSessions() {
        // Called first so that the own session exists and leads the array.
        getSession();
        return (ModelSession[]) sessions.toArray(new ModelSession[sessions.size()]);
    }

    /**
     * The open project's own elements and diagrams.
     */
    public ProjectStore getPrimaryProject() {
        return store(0);
    }

    /**
     * The first referenced project's (an empty store when there is none).
     */
    public ProjectStore getSecondaryProject() {
        return store(1);
    }

    /**
     * The second referenced project's (an empty store when there is none).
     */
    public ProjectStore getTertiaryProject() {
        return store(2);
    }

    private ProjectStore store(int index) {
        ModelSession[] all = getSessions();
        // An index past the last session gives a store over a null session instead of an error.
        return new ProjectStore(this, index < all.length ? all[index] : null);
    }

    /**
     * The diagrams of every session of the project.
     */
    public ContentNode[] getDiagrams() {
        List diagrams = new ArrayList();
        ModelSession[] all = getSessions();
        for (int i = 0; i < all.length; i++) {
            // The own session's diagrams come first, then each referenced project's, in session
            // order.
            diagrams.addAll(Arrays.asList(all[i].getContentNodes()));
        }
        return (ContentNode[]) diagrams.toArray(new ContentNode[diagrams.size()]);
    }

    public ContentNode[] iterateDiagrams() {
        return getDiagrams();
    }

    /**
     * The node at the top of the project's diagram tree; its child nodes are the project's
     * diagrams.
     */
    public synchronized ContentNode getRootNode() {
        if (rootNode == null) {
            // Made once and reused; synchronized so that concurrent first calls share one root.
            rootNode = new ContentNode(this);
        }
        return rootNode;
    }

    /**
     * The project's model elements, listed by type through iterate.
     */
    public ModelSession getModelElements() {
        return getSession();
    }

    /**
     * The project file's database while the project is open from a file (see OpenProject), or
     * null.
     */
    public ProjectDatabase getDatabase() {
        return database;
    }

    /**
     * The files kept in the project file's database; the project must be open from a file.
     */
    public ProjectFileStore getFileStore() {
        if (database == null) {
            // Fails at once, naming the project, instead of handing out a store over no database.
            throw new IllegalStateException("The project " + getDisplayName() + " has no project file.");
        }
        // A new store on every call, each wrapping the same database.
        return new ProjectFileStore(database);
    }

    /**
     * The project's ER sync settings, saved with it in "ersyn.xml" (see ERSynStore).
     */
    public ModelSettings getModelSettings() {
        return modelSettings;
    }

    void setDatabase(ProjectDatabase database) {
        this.database = database;
    }

    /**
     * The project's Perforce settings (server, workspace, depot path), or null when it is not kept
     * in Perforce.
     */
    public ProjectConfig getPerforceConfig() {
        return perforceConfig;
    }

    public void setPerforceConfig(ProjectConfig perforceConfig) {
        this.perforceConfig = perforceConfig;
    }

    public PerforceService getPerforceService() {
        return perforceService;
    }

    /**
     * The name of the project's Perforce workspace.
     */
    public String getWorkspace() {
        // Only for a project kept in Perforce: perforceConfig must be set before this is called.
        return perforceConfig.getSpec().getDepotRoot();
    }

    public TeamworkEnvironment getEnvironment() {
        return environment;
    }

    public LockService getLockService() {
        // A new service on every call, bound to this project.
        return new LockService(this);
    }

    /**
     * A project's file of the given kind in a folder.
     */
    public File resolveFile(File dir, String name, String extension) {
        // Example: folder "p", name "shop" and extension "xml" give the file "shop.xml" inside the
        // absolute form of "p".
        return new File(dir.getAbsoluteFile(), name + "." + extension);
    }

    /**
     * Who holds the lock of the project at the depot path, asked for the workspace.
     */
    public LockInfo queryLock(P4Location location, String workspace, String projectName, String depotPath) {
        return perforceService.queryLock(location, workspace, depotPath);
    }

    /**
     * The latest revision that the Perforce server holds of the project file at path (the
     * config's depot path).
     */
    public int queryServerVersion(ProjectConfig config, String path) {
        // Asks the server on every call and leaves the config's own version unchanged.
        return perforceService.getLatestRevision(config.getSpec().getLocation(), config.getDepotPath());
    }

    /**
     * Writes the project's file of the given kind at a revision to target.
     */
    public boolean exportProject(ProjectConfig config, File target, String kind, int revision) {
        return perforceService.export(config.getSpec().getLocation(), config.getDepotPath(), kind, revision, target);
    }

    /** A project whose model cannot be edited is read-only. */
    public boolean isReadOnly() {
        // Always the inverse of isModelEditable.
        return !modelEditable;
    }

    /** The report settings kept with the project (see getPropertyStore). */
    public Properties getDocumentSettings() {
        // The same Properties object as getPropertyStore and getColumnSpecs, so a change through
        // one shows in all three.
        return getPropertyStore();
    }

    /**
     * Made lazily; read it only through getProjectManager.
     */
    private ProjectManager2 projectManager;

    /**
     * The manager of the project's diagrams, made on first use.
     */
    public synchronized ProjectManager2 getProjectManager() {
        if (projectManager == null) {
            // Created once per context, under the context's lock.
            projectManager = new ProjectManager2(this);
        }
        return projectManager;
    }

    /**
     * The references to other projects; null when there are none and create is false.
     */
    public RelationSet getRelationSet(boolean create) {
        ProjectRelations relations = getRelations(create);
        // Wraps the current relations in a new RelationSet on every call.
        return relations == null ? null : new RelationSet(relations.getAll());
    }

    public ProjectSettings getSettings() {
        // Taken from the own session, not from any referenced one.
        return getSession().getSettings();
    }

    /**
     * What the project remembers of its elements' formatted names.
     */
    public NameFormatter getHistory() {
        // Every context makes the same call, so all projects share what NameFormatter.getInstance
        // returns.
        return NameFormatter.getInstance();
    }
}
