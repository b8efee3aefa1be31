package app.ui;

/**
 * A page built for a diagram: shown, and built again from the diagram on refresh.
 */
public interface PageFrame {
    /**
     * Builds the page again from the diagram's current state.
     */
    void refreshPage();

    void setVisible(boolean visible);
}
