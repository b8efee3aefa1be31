package v;

/**
 * A tree node's shown name, shortened for notes.
 */
public interface NodeMarker {
    /**
     * Gives the shortened name used in notes, not the full name.
     */
    String getDisplayName();
}
