package app.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws the scope list: a numbered scope as "Scope n", a heading as a separator line.
 */
class ScopeRenderer extends DefaultListCellRenderer {
    final DiagramPane view;

    ScopeRenderer(GridDiagramPaneBuilder builder, DiagramPane view) {
        this.view = view;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
            boolean focused) {
        // An Integer is a scope number, so 2 becomes "Scope 2" (translated); anything else, such
        // as a heading, shows its toString.
        Object text = value instanceof Integer ? Localizer.getInstance().format("Scope {0}", value) : value;
        return super.getListCellRendererComponent(list, text, index, selected, focused);
    }
}
