package app.ui;

import javax.swing.JComponent;

/**
 * The panel laid over a canvas, and whether it is shown.
 */
public class OverlayPane {
    private JComponent overlayPanel;

    /**
     * Starts false; setting a panel leaves this flag alone, and only setActive changes it.
     */
    private boolean active;

    public JComponent getOverlayPanel() {
        return overlayPanel;
    }

    public void setOverlayPanel(JComponent overlayPanel) {
        this.overlayPanel = overlayPanel;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
