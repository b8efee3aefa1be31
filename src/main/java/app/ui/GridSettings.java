package app.ui;

/**
 * The settings of one grid pane: its font size (12 pt to start).
 */
public class GridSettings {
    /**
     * A final holder that starts at 12 pt; getFontSize reads its value at each call.
     */
    final FontSizeValue fontSize = new FontSizeValue(12f);

    public float getFontSize() {
        return fontSize.get();
    }
}
