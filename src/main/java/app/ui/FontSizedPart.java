package app.ui;

/**
 * A part of a cell's viewer that follows the grid's font size.
 */
public interface FontSizedPart {
    /**
     * Gives the part the grid's current font size.
     */
    void setFontSize(float size);
}
