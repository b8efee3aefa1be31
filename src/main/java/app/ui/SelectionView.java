package app.ui;

/**
 * Where a chosen diagram is shown: the diagram area; the previous/next buttons select in it.
 */
public interface SelectionView {
    void showDiagram(ContentNode diagram);

    void selectItem(MatrixItem item);

    /**
     * Turns selecting through the view on or off.
     */
    void setEnabled(boolean enabled);
}
