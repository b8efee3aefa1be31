package app.ui;

import java.awt.Component;

import javax.swing.JLayeredPane;

/**
 * The layered pane of the flow-of-events editor: its content fills it, with room above for what
 * is drawn over the texts.
 */
class FlowLayeredPane extends JLayeredPane {
    private final Component content;

    FlowLayeredPane(Component content) {
        this.content = content;
        add(content, JLayeredPane.DEFAULT_LAYER);
    }

    public void doLayout() {
        // The content fills the whole pane; other layers keep their own bounds.
        content.setBounds(0, 0, getWidth(), getHeight());
    }

    public java.awt.Dimension getPreferredSize() {
        // Only the content counts, so what lies on upper layers adds no size.
        return content.getPreferredSize();
    }
}
