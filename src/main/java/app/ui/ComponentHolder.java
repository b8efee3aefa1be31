package app.ui;

import javax.swing.JComponent;

/**
 * The panel the details rows are laid out in; a row that changes its height lays it out again.
 */
public class ComponentHolder {
    private final JComponent panel;

    public ComponentHolder(JComponent panel) {
        this.panel = panel;
    }

    public void relayout() {
        // revalidate lays the panel out again for the new row height; repaint redraws what the old
        // height covered.
        panel.revalidate();
        panel.repaint();
    }
}
