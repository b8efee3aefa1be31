package app.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Holds a toolbar; a fixed one keeps its place and cannot be dragged off.
 */
public class ToolBarContainer extends JPanel {
    private boolean fixed;

    public ToolBarContainer() {
        super(new BorderLayout());
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
        // Only toolbars already added are changed; one added later keeps its own floatable
        // setting.
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponent(i) instanceof GridToolBar) {
                ((GridToolBar) getComponent(i)).setFloatable(!fixed);
            }
        }
    }

    public boolean isFixed() {
        return fixed;
    }
}
