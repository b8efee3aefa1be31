package app.ui;

/**
 * Where a chosen element is shown; the previous/next buttons select in it.
 */
public interface SelectionView {
    void selectItem(MatrixItem item);

    void setEnabled(boolean enabled);
}
