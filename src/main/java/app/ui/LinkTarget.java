package app.ui;

/**
 * The project and diagram id a project link names.
 */
public class LinkTarget {
    private final String project;

    private final String diagramId;

    public LinkTarget(String project, String diagramId) {
        this.project = project;
        this.diagramId = diagramId;
    }

    public String getProject() {
        return project;
    }

    public String getDiagramId() {
        return diagramId;
    }

    public boolean isValid() {
        // An empty project or diagram id is invalid; parseLink gives an empty id when there is no
        // slash.
        return project.length() > 0 && diagramId.length() > 0;
    }
}
