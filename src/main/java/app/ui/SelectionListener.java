package app.ui;

/**
 * Told of the item the user chose, or of changes of a list's selection and contents; a listener
 * overrides the events it hears.
 */
public interface SelectionListener {
    /**
     * Called with the chosen matrix item; nothing happens unless overridden.
     */
    default void itemSelected(MatrixItem item) {
    }

    /** The selection of a list changed. */
    default void selectionChanged(javax.swing.event.ListSelectionEvent event) {
    }

    /** An item was added to, removed from or changed in what the view lists. */
    default void onAdded(ModelChangeEvent event) {
    }

    default void onRemoved(ModelChangeEvent event) {
    }

    default void onUpdated(ModelChangeEvent event) {
    }
}
