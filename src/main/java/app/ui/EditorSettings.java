package app.ui;

/**
 * The use-case editor's settings: the default font size of its texts and where the divider
 * between the flow of events and the extensions sits (0 for none stored).
 */
public class EditorSettings {
    private int defaultFontSize = 12;

    private int dividerLocation;

    public int getDefaultFontSize() {
        return defaultFontSize;
    }

    public void setDefaultFontSize(int defaultFontSize) {
        this.defaultFontSize = defaultFontSize;
    }

    public int getDividerLocation() {
        return dividerLocation;
    }

    public void setDividerLocation(int dividerLocation) {
        this.dividerLocation = dividerLocation;
    }
}
