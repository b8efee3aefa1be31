package app.ui;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Edits a row's default value: one of its choices for an enumeration (type 2), true or false for
 * a boolean (type 7), else text, which the panel's mapper must accept for the row's type.
 */
public class DefaultValueCellEditor extends AbstractCellEditor implements TableCellEditor {
    private final TaggedValueDefinitionsPanel panel;
    private final JTextField field = new JTextField();
    private final JComboBox box = new JComboBox();
    private Component editor;
    private int type;

    public DefaultValueCellEditor(TaggedValueDefinitionsPanel panel) {
        this.panel = panel;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        TagDefinitionRow def = (TagDefinitionRow) panel.definitions.get(row);
        type = def.getType();
        if (type == 2 || type == 7) {
            String[] choices = type == 7 ? TaggedValueDefinition2.getDefaultEnumeration() : def.getEnumeration();
            box.removeAllItems();
            box.addItem("");
            for (int i = 0; choices != null && i < choices.length; i++) {
                box.addItem(choices[i]);
            }
            box.setSelectedItem(value == null ? "" : value);
            editor = box;
        } else {
            field.setText(value == null ? "" : value.toString());
            editor = field;
        }
        return editor;
    }

    public Object getCellEditorValue() {
        Object value = editor == box ? box.getSelectedItem() : field.getText();
        return value == null || "".equals(value) ? null : value.toString();
    }

    public boolean stopCellEditing() {
        return panel.getMapper().accepts(type, (String) getCellEditorValue()) && super.stopCellEditing();
    }
}
