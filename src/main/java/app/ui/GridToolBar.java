package app.ui;

import javax.swing.JToolBar;

/**
 * The grid pane's toolbar; while it is being resized it ignores the resize events it causes.
 */
public class GridToolBar extends JToolBar {
    private final ToolBarContainer container;
    /**
     * While true, the resize handler can skip the events the resize itself fires; beginResize and
     * endResize must pair, or the flag stays set.
     */
    private boolean resizing;

    public GridToolBar(ToolBarContainer container) {
        this.container = container;
    }

    public void beginResize() {
        resizing = true;
    }

    public void endResize() {
        resizing = false;
    }

    public boolean isResizing() {
        return resizing;
    }
}
