package app.ui;

/**
 * The context an element operation runs in; the editor that offers it opens its new-element
 * dialog.
 */
public interface ElementContext {
    void showNewElementDialog();
}
