package v;

/**
 * Chooses what a model tree shows: the model types of the children listed (null for all) and
 * whether an object is shown.
 */
public interface NodeFilter {
    /**
     * Null means that children of every type are listed.
     */
    String[] getTypeNames();

    boolean accepts(Object obj);
}
