package app.ui;

/**
 * A run of a text: its start and length.
 */
public class TextFragment {
    public final int start;

    /**
     * A count of characters, so the run ends just before start + length.
     */
    public final int length;

    public TextFragment(int start, int length) {
        this.start = start;
        this.length = length;
    }
}
