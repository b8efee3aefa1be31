package app.ui;

/**
 * The context an element operation runs in; the editor that offers it opens its new-element
 * dialog.
 */
public interface ElementContext {
    void showNewElementDialog();

    /**
     * The diagram editor the context is in; a context outside one (the model tree) has none.
     */
    default DiagramEditor getEditor() {
        // Contexts in a diagram editor must override this; anywhere else the call throws.
        throw new IllegalStateException("the context is not in a diagram editor");
    }
}
