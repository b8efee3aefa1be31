package app.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws a model element in a list by its name.
 */
public class ModelElementRenderer extends DefaultListCellRenderer {
    private final ElementKind kind;

    public ModelElementRenderer(ElementKind kind) {
        this.kind = kind;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
            boolean focused) {
        // Values other than elements, such as the empty entry, are passed on unchanged and drawn
        // by their own text.
        Object text = value instanceof ModelElement ? ((ModelElement) value).getNickname() : value;
        return super.getListCellRendererComponent(list, text, index, selected, focused);
    }
}
