package app.ui;

/**
 * Tool tips of the toolbar buttons.
 */
public final class ToolTips {
    /**
     * Translated once, when the class is first loaded; a later language change does not alter it.
     */
    public static final String defaultLogicalView = Localizer.getInstance().translate("Default Logical View");

    private ToolTips() {
    }
}
