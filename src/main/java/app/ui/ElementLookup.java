package app.ui;

/**
 * Finds elements by nickname and lists those that may be chosen.
 */
public interface ElementLookup {
    /**
     * Looks up by nickname, not by id.
     */
    MatrixItem findElement(String nickname);

    MatrixItem[] getElements();
}
