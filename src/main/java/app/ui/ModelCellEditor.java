/*
 * Edits model element cells with a ModelViewer built by the cell value, and otherwise uses the
 * text field editor of DefaultCellEditor. The table, row, column and viewer of the current edit
 * are kept in package-visible fields that EditorFontListener reads when the grid font size
 * changes, which is why that listener is registered in the constructor.
 */
package app.ui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;

public class ModelCellEditor extends DefaultCellEditor
{
    private DiagramPane context;
    ModelViewer editorComponent;
    JTable table;
    int row;
    int column;

    public ModelCellEditor(DiagramPane context, GridSettings settings)
    {
        super(new JTextField());
        this.context = context;
        // Editing starts on one click.
        setClickCountToStart(1);
        settings.fontSize.addListener(new EditorFontListener(this));
    }
    
    public Object getCellEditorValue()
    {
        // While a model element is edited, the viewer itself is the editor value.
        return editorComponent != null ? (Object)editorComponent : super.getCellEditorValue();
    }

    private boolean updating = false;
    
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean selected,
                                                 final int row,
                                                 final int column)
    {
        // The text field is still prepared: its background is copied onto the viewer, and it is
        // returned for other values.
        Component c = super.getTableCellEditorComponent(table, value, true, row, column);

        if (value instanceof ModelElementValue)
        {
            ModelViewer viewer = ((ModelElementValue)value).createEditor(
                    context.getDiagramSpec().getContent(),
                    table,
                    row, 
                    column, 
                    true);
            viewer.bind(table, column, row);
            viewer.setSize(table.getColumnModel().getColumn(column).getWidth(), table.getRowHeight(row));
            JComponent component = viewer.getComponent();
            component.setBorder(BorderFactory.createEmptyBorder());
            component.setBackground(c.getBackground());
            viewer.setEditing(true);
            viewer.doLayout();

            // The updating flag blocks re-entry, since resizeRow renders and may edit the other
            // cells of this row; finally resets it even if resizeRow throws.
            if (!updating)
            {
                this.updating = true;
                try
                {
                    ModelCellRenderer.resizeRow(table, row, column, viewer);
                }
                finally 
                {
                    this.updating = false;
                }
            }
            
            this.editorComponent = viewer;
            this.table = table;
            this.row = row;
            this.column = column;
            
            return viewer;
        }
        else
        {
            // Clearing the viewer sends getCellEditorValue back to the text field and makes the
            // font listener do nothing.
            this.editorComponent = null;
            return c;
        }
    }
}
