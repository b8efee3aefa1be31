package app.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a testing procedure of the flow-of-events editor's list by its name.
 */
class ProcedureRenderer extends DefaultListCellRenderer {
    private final FlowEditorPanel panel;

    ProcedureRenderer(FlowEditorPanel panel) {
        this.panel = panel;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
        // Model elements show their name; other entries, such as label strings, show as they are.
        Object shown = value instanceof ModelElement ? ((ModelElement) value).getName() : value;
        return super.getListCellRendererComponent(list, shown, index, selected, focus);
    }
}
