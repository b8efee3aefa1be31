package app.ui;

/**
 * Draws the flow-of-events editor's texts in the new font size and keeps it on the diagram.
 */
class ProcedureListener {
    private final FlowEditorPanel panel;

    private final FontSizeModel sizes;

    ProcedureListener(FlowEditorPanel panel, FontSizeModel sizes) {
        this.panel = panel;
        this.sizes = sizes;
    }

    void fontSizeChanged(int size) {
        panel.getTopView().setFontSize(size);
        panel.getBottomView().setFontSize(size);
        // The views only redraw; the owner keeps the size so that it stays with the diagram.
        panel.owner.setFontSize(size);
    }
}
