package app.ui;

/**
 * Told of the item the user chose.
 */
public interface SelectionListener {
    void itemSelected(MatrixItem item);
}
