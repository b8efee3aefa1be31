package app.ui;

/**
 * Runs a code sync of a project: the sync information of the project (whether it holds
 * enterprise beans).
 */
public interface SyncManager {
    /**
     * Tells the sync whether the project holds enterprise beans.
     */
    ProjectInfo getProjectInfo();
}
