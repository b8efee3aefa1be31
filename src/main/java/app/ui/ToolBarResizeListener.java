package app.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Lays the toolbar's container out again when the toolbar changes size, unless the toolbar is
 * resizing itself.
 */
class ToolBarResizeListener extends ComponentAdapter {
    final ToolBarContainer container;
    final GridToolBar toolBar;

    ToolBarResizeListener(GridDiagramPaneBuilder builder, ToolBarContainer container, GridToolBar toolBar) {
        this.container = container;
        this.toolBar = toolBar;
    }

    public void componentResized(ComponentEvent e) {
        // Skipped while the toolbar resizes itself, so the toolbar's own size changes do not lay
        // the container out again.
        if (!toolBar.isResizing()) {
            container.revalidate();
        }
    }
}
