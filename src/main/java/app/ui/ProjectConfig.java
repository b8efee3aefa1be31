package app.ui;

/**
 * A project kept in Perforce: its workspace, name, depot path, local folder and the revision the
 * local copy is at.
 */
public class ProjectConfig {
    private final Workspace spec;

    private final String projectName;

    private final String depotPath;

    private final String path;

    /**
     * The only mutable field; setVersion moves the local copy's revision.
     */
    private int version;

    public ProjectConfig(Workspace spec, String projectName, String depotPath, String path, int version) {
        this.spec = spec;
        this.projectName = projectName;
        this.depotPath = depotPath;
        this.path = path;
        this.version = version;
    }

    public Workspace getSpec() {
        return spec;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getDepotPath() {
        return depotPath;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDisplayName() {
        // Example: project "Shop" at depot path "//depot/shop" shows as "Shop (//depot/shop)".
        return projectName + " (" + depotPath + ")";
    }
}
