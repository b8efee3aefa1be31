package app.ui;

import java.io.File;

/**
 * A teamwork project as the Subversion jobs see it: its name and its local working folder, which
 * is checked out once it is a working copy.
 */
public class Project {
    private final String name;

    private final String path;

    private ContentNode report;

    private DocumentBody body;

    private LockInfo lock;

    /**
     * The report diagram the report writer edits; its document is kept in the diagram's "report"
     * property, which is saved with the project.
     */
    public Project(ContentNode report) {
        // A report project has no working folder, so its path is null.
        this(report.getName(), null);
        this.report = report;
    }

    public Project(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isCheckedOut() {
        // A folder counts as checked out when it holds a ".svn" directory.
        return new File(path, ".svn").isDirectory();
    }

    public ContentNode getReport() {
        return report;
    }

    public DiagramRenderer getRenderer() {
        return report.getRenderer();
    }

    public double getZoomValue() {
        // The diagram keeps the zoom as a percent, so 150 becomes 1.5.
        return report.getZoom() / 100.0;
    }

    public void setZoomValue(double zoom) {
        // Rounded to a whole percent: 1.234 is stored as 123.
        report.setZoom((int) Math.round(zoom * 100));
    }

    /** The report is open while its project's session still holds it. */
    public boolean isOpen() {
        // Compared by identity, so another diagram object with the same id does not count as this
        // report.
        return report.getSession() != null && report.getSession().getDiagramById(report.getId()) == report;
    }

    public boolean isValid() {
        return report != null;
    }

    /** A report that is locked (in a teamwork project) is not modified unless told so. */
    public boolean isAllowModifyForLocked() {
        return lock == null;
    }

    public LockInfo getLock(boolean refresh) {
        return lock;
    }

    public void setLock(LockInfo lock) {
        this.lock = lock;
    }

    /** The document the report writer loaded; markDirty keeps it in the diagram. */
    void setBody(DocumentBody body) {
        this.body = body;
    }

    public void markDirty() {
        // Without a loaded document, only the project is flagged as modified.
        if (body != null)
            report.setProperty("report", DocumentLoader.write(body));
        ProjectContext.getInstance().setModified(true);
    }
}
