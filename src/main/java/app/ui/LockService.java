package app.ui;

/**
 * Asks the Perforce server whether a project's workspace may lock it.
 */
public class LockService {
    private final ProjectContext context;

    public LockService(ProjectContext context) {
        this.context = context;
    }

    public boolean canLock(ProjectConfig config) {
        Workspace workspace = config.getSpec();
        // Locks with the workspace's location and depot root and the config's depot path.
        return context.getPerforceService().tryLock(workspace.getLocation(), workspace.getDepotRoot(), config.getDepotPath());
    }
}
