package app.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws a ChoiceItem of a list by its name, with its icon when icons are shown.
 */
public class ChoiceRenderer extends DefaultListCellRenderer {
    private final boolean showIcons;

    public ChoiceRenderer(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof ChoiceItem) {
            ChoiceItem item = (ChoiceItem) value;
            // The superclass call first sets the selection colours, font and border, and only the
            // text and icon are replaced after it. Other values, such as the empty "" entry, keep
            // the superclass's text.
            setText(item.getName());
            // A null icon clears any icon the reused renderer component drew for an earlier row.
            setIcon(showIcons ? item.getIcon() : null);
        }
        return this;
    }
}
