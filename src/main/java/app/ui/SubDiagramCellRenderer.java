package app.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a sub-diagram in its list by name, with its type's icon.
 */
class SubDiagramCellRenderer extends DefaultListCellRenderer {
    private final SubDiagramList list;

    SubDiagramCellRenderer(SubDiagramList list) {
        this.list = list;
    }

    public Component getListCellRendererComponent(JList owner, Object value, int index, boolean selected,
            boolean focus) {
        // The superclass call sets the selection colours and the focus border. Values that are not
        // a ContentNode keep its default text and icon.
        super.getListCellRendererComponent(owner, value, index, selected, focus);
        if (value instanceof ContentNode) {
            ContentNode diagram = (ContentNode) value;
            setText(diagram.getDisplayName());
            setIcon(ElementRegistry.instance().getIcon(diagram.getDiagramType()));
        }
        return this;
    }
}
