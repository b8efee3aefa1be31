package app.ui;

/**
 * Opens the default logical view, the top of the model tree, for the toolbar's button.
 */
public interface LogicalViewHandler {
    /**
     * MainWindow installs its ModelTreeController as the toolbar's handler.
     */
    void openDefaultLogicalView();
}
