package app.ui;

/**
 * A run of a text that names an element.
 */
public class ElementFragment extends TextFragment {
    /**
     * The item the run names; start and length place the run in the text.
     */
    public final MatrixItem source;

    public ElementFragment(int start, int length, MatrixItem source) {
        super(start, length);
        this.source = source;
    }
}
