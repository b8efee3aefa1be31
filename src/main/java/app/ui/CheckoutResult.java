package app.ui;

/**
 * What a checkout gave: success and the project opened from it, or a message.
 */
public class CheckoutResult {
    /**
     * A new result is a failure with no message until the setters say otherwise.
     */
    private boolean success;

    private String message;

    private ProjectContext project;

    private ProjectInfo workspaceInfo;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProjectContext getProject() {
        return project;
    }

    public void setProject(ProjectContext project) {
        this.project = project;
    }

    public ProjectInfo getWorkspaceInfo() {
        return workspaceInfo;
    }

    public void setWorkspaceInfo(ProjectInfo workspaceInfo) {
        this.workspaceInfo = workspaceInfo;
    }
}
