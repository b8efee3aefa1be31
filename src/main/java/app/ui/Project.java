package app.ui;

import java.io.File;

/**
 * A teamwork project as the Subversion jobs see it: its name and its local working folder, which
 * is checked out once it is a working copy.
 */
public class Project {
    private final String name;

    private final String path;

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
        return new File(path, ".svn").isDirectory();
    }
}
