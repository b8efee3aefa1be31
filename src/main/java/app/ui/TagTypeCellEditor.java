package app.ui;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Picks a tag type from a list; the HTML text type is offered only with htmlText.
 */
public class TagTypeCellEditor extends AbstractCellEditor implements TableCellEditor {
    private final JComboBox box = new JComboBox();

    public TagTypeCellEditor(boolean htmlText) {
        for (int i = 0; i < TagTypeCellRenderer.TYPE_NAMES.length; i++) {
            // Without htmlText, HTML Text (code 3) is left out, so combo positions stop matching
            // type codes past it. Values map back by name, never by index.
            if (i != 3 || htmlText) {
                box.addItem(Messages.getInstance().getString(TagTypeCellRenderer.TYPE_NAMES[i]));
            }
        }
        // Picking an item ends the edit at once.
        box.addActionListener(e -> stopCellEditing());
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
            int column) {
        // A null value selects type 0.
        box.setSelectedItem(Messages.getInstance().getString(TagTypeCellRenderer.TYPE_NAMES[value == null ? 0 : ((Integer) value).intValue()]));
        return box;
    }

    public Object getCellEditorValue() {
        for (int i = 0; i < TagTypeCellRenderer.TYPE_NAMES.length; i++) {
            // Localized names are compared, so two types with the same translation resolve to the
            // lower code. No match gives 0.
            if (Messages.getInstance().getString(TagTypeCellRenderer.TYPE_NAMES[i]).equals(box.getSelectedItem())) {
                return Integer.valueOf(i);
            }
        }
        return Integer.valueOf(0);
    }
}
