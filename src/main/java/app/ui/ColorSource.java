package app.ui;

/**
 * Where a coloured view's colours come from.
 */
public interface ColorSource {
    /**
     * The palette the coloured view takes its colours from.
     */
    Palette palette();
}
