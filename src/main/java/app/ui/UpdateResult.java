package app.ui;

import java.io.File;

/**
 * What a Perforce project update gave: success or an error, whether the project was locked or up
 * to date, the server's revision, and the revisions fetched with their dif and mmh files (an mmh
 * entry is null where the server has none) in one temporary folder.
 */
public class UpdateResult {
    /**
     * Success and error are set separately; nothing here keeps them consistent.
     */
    private boolean success;

    private boolean locked;

    private boolean upToDate;

    private String error;

    /**
     * Stays 0 until set, for example when the update fails before the server answers.
     */
    private int serverVersion;

    private File difDir;

    /**
     * Empty rather than null until set, so callers can loop over it without a null check; the same
     * holds for difFiles and mmhFiles. Entry i of versions, difFiles and mmhFiles belongs to the
     * same revision.
     */
    private int[] versions = new int[0];

    private File[] difFiles = new File[0];

    private File[] mmhFiles = new File[0];

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isUpToDate() {
        return upToDate;
    }

    public void setUpToDate(boolean upToDate) {
        this.upToDate = upToDate;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(int serverVersion) {
        this.serverVersion = serverVersion;
    }

    public File getDifDir() {
        return difDir;
    }

    public void setDifDir(File difDir) {
        this.difDir = difDir;
    }

    public int[] getVersions() {
        return versions;
    }

    public void setVersions(int[] versions) {
        this.versions = versions;
    }

    public File[] getDifFiles() {
        return difFiles;
    }

    public void setDifFiles(File[] difFiles) {
        this.difFiles = difFiles;
    }

    public File[] getMmhFiles() {
        return mmhFiles;
    }

    public void setMmhFiles(File[] mmhFiles) {
        this.mmhFiles = mmhFiles;
    }
}
