package app.ui;

/**
 * A teamwork project with its source (repository, working folder, file) and the revision its
 * working copy is at; its name is the project file's name without ".vpp".
 */
public class ProjectItem extends Project {
    private final ProjectSource spec;

    /**
     * Zero until setVersion is called.
     */
    private int version;

    public ProjectItem(ProjectSource spec) {
        // Only a trailing ".vpp" is cut: "Model.vpp" becomes "Model", and "Model.vpp.bak" keeps
        // its name.
        super(spec.getFileName().replaceFirst("\\.vpp$", ""), spec.getPath());
        this.spec = spec;
    }

    public ProjectSource getSpec() {
        return spec;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
