package app.ui;

/**
 * A teamwork project's properties: its name, its file's path, its server and the user.
 */
public class ProjectData {
    /**
     * Every field starts null; the edit panel shows a null value as an empty field.
     */
    private String name;

    private String path;

    private String server;

    private String user;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
