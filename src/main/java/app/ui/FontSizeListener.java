package app.ui;

/**
 * Told when a grid's font size changes.
 */
public interface FontSizeListener {
    /**
     * Called only when the size differs from the old one.
     */
    void applyFontSize(float fontSize);
}
