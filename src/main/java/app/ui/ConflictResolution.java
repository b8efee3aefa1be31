package app.ui;

/**
 * A merge of one remote revision (of a URL, the project's own when empty) into a local working
 * folder, with what to do afterwards.
 */
public class ConflictResolution extends Resolution {
    private final String localPath;

    private final String remoteUrl;

    private final int revision;

    /**
     * action goes to Resolution and tells what to do after the merge.
     */
    public ConflictResolution(String action, String localPath, String remoteUrl, int revision) {
        super(action);
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
        this.revision = revision;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getRevision() {
        return revision;
    }
}
