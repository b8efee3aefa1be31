package app.ui;

/**
 * The model side of a code-to-model sync; a classifier whose model was updated is refreshed in it.
 */
public interface UmlModelContext {
    /**
     * Called for a classifier whose model element was updated.
     */
    void refresh(UmlClassifier classifier);
}
