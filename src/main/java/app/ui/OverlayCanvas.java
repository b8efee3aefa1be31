package app.ui;

/**
 * A canvas that can lay a panel of its own over the diagram.
 */
public interface OverlayCanvas {
    /**
     * The pane holds both the panel and whether it is shown.
     */
    OverlayPane getOverlayPane();
}
