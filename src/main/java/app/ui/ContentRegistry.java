package app.ui;

/**
 * Where the diagrams of a model are listed.
 */
public interface ContentRegistry {
    /**
     * One node for each diagram of the model.
     */
    ContentNode[] getDiagrams();
}
