package app.ui;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * A details row of an enumeration tagged value: a table of the definition's values; the chosen
 * row is the value.
 */
public class TableSection extends DetailSection {
    private final JTable table;

    private boolean showing;

    private TableSection(TaggedValueDefinition2 definition, TaggedValueOwner owner, PropertyHandler propertyHandler,
            boolean readOnly) {
        super(definition, owner, propertyHandler, readOnly);
        String[] values = definition.getEnumeration();
        // Cells are read-only. A value is chosen by selecting its row.
        DefaultTableModel model = new DefaultTableModel(new Object[] {definition.getName()}, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        for (int i = 0; i < values.length; i++) {
            model.addRow(new Object[] {values[i]});
        }
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setEnabled(!readOnly);
        table.getSelectionModel().addListSelectionListener(e -> {
            int row = table.getSelectedRow();
            // Stores only a settled user choice. It skips selections made by show, mid-drag
            // adjustments and a cleared selection.
            if (!showing && !e.getValueIsAdjusting() && row >= 0) {
                store((String) table.getValueAt(row, 0));
            }
        });
        update();
    }

    public static DetailSection create(TaggedValueDefinition2 definition, TaggedValueOwner owner,
            ComponentHolder holder, PropertyHandler propertyHandler, FlagHolder updating, boolean readOnly,
            ChangeHandler changeHandler) {
        return new TableSection(definition, owner, propertyHandler, readOnly);
    }

    public JComponent getEditorComponent() {
        return table;
    }

    protected void show(String text) {
        // Raised around the programmatic selection so the listener does not store it back. The
        // finally block lowers it even if selecting throws.
        showing = true;
        try {
            table.clearSelection();
            for (int i = 0; i < table.getRowCount(); i++) {
                // Text not among the values leaves nothing selected. The text must not be null.
                if (text.equals(table.getValueAt(i, 0))) {
                    table.setRowSelectionInterval(i, i);
                }
            }
        } finally {
            showing = false;
        }
    }
}
