package app.ui;

/**
 * A request to lock a project on the Perforce server at the given location.
 */
public class LockRequest implements ProcessTask {
    private final P4Location location;

    public LockRequest(P4Location location) {
        // The location is fixed at construction.
        this.location = location;
    }

    public P4Location getLocation() {
        return location;
    }
}
