package app.ui;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * Edits a model element combo's text; shows a chosen element by its name.
 */
public class ModelElementComboEditor extends BasicComboBoxEditor {
    private final JComboBox combo;
    private Object item;

    public ModelElementComboEditor(JComboBox combo) {
        this.combo = combo;
    }

    public void setItem(Object anObject) {
        item = anObject;
        // Elements show their nickname, and null shows empty text.
        editor.setText(anObject instanceof ModelElement ? ((ModelElement) anObject).getNickname()
                : anObject == null ? "" : anObject.toString());
    }

    /** The element whose name is typed, or the text when no element has it. */
    public Object getItem() {
        String text = editor.getText();
        // The last item set is checked first, so among elements with the same nickname it is kept.
        // After that, the first match in combo order wins. Text matching no element comes back as
        // a String.
        if (item instanceof ModelElement && text.equals(((ModelElement) item).getNickname())) {
            return item;
        }
        for (int i = 0; i < combo.getItemCount(); i++) {
            Object element = combo.getItemAt(i);
            if (element instanceof ModelElement && text.equals(((ModelElement) element).getNickname())) {
                return element;
            }
        }
        return text;
    }
}
