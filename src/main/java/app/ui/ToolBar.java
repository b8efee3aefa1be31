package app.ui;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The flow-of-events editor's tool bar: its sections side by side, or (outside section mode) its
 * buttons in one row.
 */
public class ToolBar extends JPanel {
    public ToolBar() {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
    }

    /**
     * Six pixels between sections and none between buttons; revalidate lays the bar out with the
     * new gap.
     */
    public void setSectionMode(boolean sectionMode) {
        ((FlowLayout) getLayout()).setHgap(sectionMode ? 6 : 0);
        revalidate();
    }
}
