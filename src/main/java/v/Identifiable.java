package v;

/**
 * A tree node known by the object it shows.
 */
public interface Identifiable {
    /**
     * FixedNode.refreshChildren compares this with the current top elements, diagrams and
     * sessions.
     */
    Object getUserObject();
}
