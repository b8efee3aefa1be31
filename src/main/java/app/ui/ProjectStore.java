package app.ui;

/**
 * One project's elements and diagrams as the property values look them up: the open project's
 * session, or a referenced project's; a store without a session holds nothing.
 */
public class ProjectStore {
    private final ProjectContext project;
    private final ModelSession session;

    ProjectStore(ProjectContext project, ModelSession session) {
        this.project = project;
        this.session = session;
    }

    /**
     * Elements and diagrams are looked up in the same store, so both views return this.
     */
    public ProjectStore getModelElementStore() {
        return this;
    }

    public ProjectStore getDiagramStore() {
        return this;
    }

    public ModelElement findById(String id) {
        // With no session, every lookup finds nothing.
        return session == null ? null : session.getElementById(id);
    }

    /**
     * The first element of the project with the name, null when none has it.
     */
    public ModelElement findByName(String name) {
        // No session gives an empty array, so the loop runs zero times and null is returned.
        ModelElement[] all = session == null ? new ModelElement[0] : session.getAllElements();
        for (int i = 0; i < all.length; i++) {
            // A null name matches nothing. When several elements share the name, the earliest in
            // getAllElements wins.
            if (name != null && name.equals(all[i].getName())) {
                return all[i];
            }
        }
        return null;
    }

    public ContentNode findDiagram(String name) {
        ContentNode[] diagrams = session == null ? new ContentNode[0] : session.getDiagrams();
        for (int i = 0; i < diagrams.length; i++) {
            if (name != null && name.equals(diagrams[i].getName())) {
                return diagrams[i];
            }
        }
        return null;
    }

    /**
     * The project's database setting ("defaultDatabase" of its properties); made Generic when
     * there is none and create is true, else null.
     */
    public DatabaseConfiguration getDatabaseConfiguration(boolean create) {
        String type = project.getPropertyStore().getProperty("defaultDatabase");
        // The default is written back, so later calls with create false find it too.
        if (type == null && create) {
            // "1" is the Generic setting the method comment names.
            type = "1";
            project.getPropertyStore().setProperty("defaultDatabase", type);
        }
        // A stored value that is not a number makes parseInt throw NumberFormatException.
        return type == null ? null : new DatabaseConfiguration(Integer.parseInt(type));
    }
}
