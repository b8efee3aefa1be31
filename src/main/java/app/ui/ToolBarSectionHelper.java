package app.ui;

/**
 * The section of the flow-of-events editor's tool bar, as wide as its buttons.
 */
class ToolBarSectionHelper extends ToolBarSection {
    ToolBarSectionHelper(FlowEditorPanel panel, ToolBar toolBar) {
        // Not opaque, so the toolbar's background shows behind the section.
        setOpaque(false);
    }
}
