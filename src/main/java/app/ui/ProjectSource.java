package app.ui;

/**
 * Where a teamwork project comes from and goes: the repository folder (base URL) holding its
 * project file, the local working folder, and the file's name.
 */
public class ProjectSource {
    private final String base;

    private final String path;

    private final String fileName;

    public ProjectSource(String base, String path, String fileName) {
        this.base = base;
        this.path = path;
        this.fileName = fileName;
    }

    public String getBase() {
        return base;
    }

    /**
     * The repository folder that is checked out.
     */
    public String getRepoUrl() {
        // Same value as getBase: the folder, not the file, is what gets checked out.
        return base;
    }

    /**
     * The project file in the repository, which must exist for a checkout at head.
     */
    public String getCheckoutUrl() {
        // Joined with one slash: base "repo/trunk" and file "model.xml" give
        // "repo/trunk/model.xml". A base ending in a slash gives two.
        return base + "/" + fileName;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }
}
