package app.ui;

/**
 * The settings bounds of a merged shape are laid out with: automatic layout or not, the project's
 * settings and the helper the row gives.
 */
public class BoundsUpdater {
    /**
     * Each field stays false or null until its setter is called, and no setter checks its value.
     */
    private boolean autoLayout;

    private ProjectSettings settings;

    private Helper helper;

    public void setAutoLayout(boolean autoLayout) {
        this.autoLayout = autoLayout;
    }

    public void setSettings(ProjectSettings settings) {
        this.settings = settings;
    }

    public void setHelper(Helper helper) {
        this.helper = helper;
    }
}
