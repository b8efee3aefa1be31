package app.ui;

/**
 * A Perforce workspace: the server it works with and its name, which the server records as the
 * holder of a lock.
 */
public class Workspace {
    private final P4Location location;

    private final String depotRoot;

    public Workspace(P4Location location, String depotRoot) {
        this.location = location;
        this.depotRoot = depotRoot;
    }

    public P4Location getLocation() {
        return location;
    }

    public String getDepotRoot() {
        return depotRoot;
    }
}
