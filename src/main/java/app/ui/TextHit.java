package app.ui;

/**
 * A run of a text that names an element (from start to end).
 */
public class TextHit extends TextFragment {
    public final MatrixItem element;

    public TextHit(int start, int end, MatrixItem element) {
        // end is exclusive: start 4 and end 9 give length 5.
        super(start, end - start);
        this.element = element;
    }
}
