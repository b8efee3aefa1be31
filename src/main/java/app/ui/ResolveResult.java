package app.ui;

/**
 * What a merge of remote changes gave: resolved (with the project item at the working folder,
 * unless nothing was to be done), or svn's error.
 */
public class ResolveResult {
    /**
     * False, with error set, when the merge failed. newProject may stay null even when resolved,
     * if nothing was to be done.
     */
    private boolean resolved;

    private String error;

    private ProjectItem newProject;

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public ProjectItem getNewProject() {
        return newProject;
    }

    public void setNewProject(ProjectItem newProject) {
        this.newProject = newProject;
    }
}
