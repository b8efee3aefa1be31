package app.ui;

/**
 * An item of the code model that the code-to-model sync compares with the model: its name, its
 * qualified name, its change since the last sync ('C' created, 'D' deleted) and the model element
 * it was last synced with.
 */
public interface UmlElement {
    String getName();

    String getQualifiedName();

    /**
     * 'C' means created and 'D' deleted since the last sync.
     */
    char getChangeState();

    /**
     * The model element of the last sync.
     */
    ModelElement getModel();

    /**
     * Forgets the change state before the item is synced again.
     */
    void reset();
}
