package v;

/**
 * A tree node that loads its children on demand and lets them go again.
 */
public interface TreeNodeLifecycle {
    void ensureLoaded();

    /**
     * Lets loaded children go; a later ensureLoaded loads them again.
     */
    void clearChildren();
}
