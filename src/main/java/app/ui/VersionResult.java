package app.ui;

/**
 * Whether the repository holds a newer revision of a project, and its revision.
 */
public class VersionResult {
    private boolean updateAvailable;

    private int serverVersion;

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public int getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(int serverVersion) {
        this.serverVersion = serverVersion;
    }
}
