package app.ui;

import javax.swing.DefaultComboBoxModel;

/**
 * The elements a model element combo offers, of one kind.
 */
public class ModelElementModel extends DefaultComboBoxModel {
    private final ElementKind kind;

    public ModelElementModel(ElementKind kind) {
        this.kind = kind;
    }

    public ElementKind getKind() {
        return kind;
    }

    /** Offers the session's elements, after an empty entry for none. */
    public void fill(ModelSession session) {
        // Clearing first means that filling again does not repeat entries.
        removeAllElements();
        // The empty entry comes first and stands for no element.
        addElement("");
        ModelElement[] elements = session.getAllElements();
        for (int i = 0; i < elements.length; i++) {
            addElement(elements[i]);
        }
    }
}
