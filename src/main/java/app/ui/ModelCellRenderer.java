/*
 * Renders model element cells with a ModelViewer cached per owner element id, and refits rows to
 * their tallest cell. The viewer is created on first use and repointed and reloaded on later
 * paints. The static resizeRow is shared with ModelCellEditor and EditorFontListener. It measures
 * the given component, and only when that differs from the row height does it render every other
 * cell of the row to find the tallest one.
 */
package app.ui;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.View;

public class ModelCellRenderer extends BaseCellRenderer 
{
    private DiagramSpec session;
    /**
     * Maps owner element id to its viewer; entries are never removed, so values with the same
     * owner share one viewer.
     */
    private Map cache = new HashMap();

    public ModelCellRenderer(DiagramPane context)
    {
        super(context);
        session = context.getDiagramSpec();
    }
    
    private boolean updating = false;
    
    public Component getTableCellRendererComponent(final JTable table, 
                                                   Object value, 
                                                   boolean selected, 
                                                   boolean focused, 
                                                   final int row, 
                                                   final int column)
    {
        Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);

        // Handle only model element values rendered as labels
        if ((value instanceof ModelElementValue) && (c instanceof JLabel))
        {
            ModelElementValue mvalue = (ModelElementValue)value;
            String key = mvalue.getId2();
            ModelViewer viewer = (ModelViewer)cache.get(key);
            if (viewer == null)
            {
                viewer = mvalue.createEditor(session.getContent(), table, row, column, false);
                cache.put(key, viewer);
                // A new viewer is set up for painting only: non-interactive, opaque, its hidden
                // component invisible and its border removed.
                viewer.setInteractive(false);
                viewer.setOpaque(true);
                JComponent hidden = viewer.getHiddenComponent();
                hidden.setOpaque(false);
                hidden.setVisible(false);
                viewer.getComponent().setBorder(BorderFactory.createEmptyBorder());
            }
            else 
            {
                // A cached viewer may still show an earlier value, so it is repointed to this one
                // and reloaded.
                viewer.setValue(mvalue);
                viewer.reload();
            }

            // Resize fonts.
            FontSizedPart[] parts = viewer.getFontParts();
            if (parts != null)
            {
                // Font parts take the size of the base component's font.
                float size = c.getFont().getSize2D();
                for (FontSizedPart part : parts)
                {
                    part.setFontSize(size);
                }
            }
            viewer.setSize(table.getColumnModel().getColumn(column).getWidth(), table.getRowHeight(row));

            viewer.setColors(c.getForeground(), c.getBackground());
            viewer.doLayout();
            // A row whose cell is being edited at this column is left to the editor, and the
            // updating flag stops re-entry through resizeRow, which renders the other cells of the
            // row.
            if (!(table.isEditing() && table.getEditingColumn() == column && table.getEditingRow() == row)
                    && !updating)
            {
                this.updating = true;
                try 
                {
                    resizeRow(table, row, column, viewer);
                }
                finally
                {
                    this.updating = false;
                }
            }
            return viewer;
        }
        else
        {
            return c;
        }
    }
    
    public static void resizeRow(JTable table, int row, int column, JComponent c)
    {
        // If the measured height equals the row height nothing happens; otherwise the other cells
        // get a floor of the table font size plus 10, e.g. 22 for a 12 point font.
        int rh = measureHeight(c, table, column);
        if (rh != table.getRowHeight(row))
        {
            int columns = table.getColumnCount();
            int others = table.getFont().getSize() + 10;
            for (int i = 0; i < columns; i++)
            {
                if (i == column)
                {
                    continue;
                }
                Object value = table.getValueAt(row, i);
                Component cmp = table.getCellRenderer(row, i).getTableCellRendererComponent(table, 
                        value, false, false, row, i);
                // When a renderer gives no component, the cell editor's component is measured
                // instead.
                if (cmp == null)
                {
                    cmp = table.getCellEditor(row, i).getTableCellEditorComponent(table, value, false, row, i);
                }
                if (cmp != null)
                {
                    others = Math.max(measureHeight(cmp, table, i), others);
                }
            }
            // The new height is the largest of the given component, the floor and every other
            // cell, so the row can shrink as well as grow.
            int max = Math.max(rh, others);
            if (max != table.getRowHeight(row))
            {
                table.setRowHeight(row, max);
            }
        }
    }

    
    /**
     * An HTML label is measured through the Swing html View stored in its client property, laid
     * out at the column width with unbounded height so wrapped text counts; a failure is logged
     * and the preferred height is used.
     */
    private static int measureHeight(Component c, JTable table, int column)
    {
        if (c instanceof JLabel)
        {
            JLabel comp = (JLabel)c;
            String text = comp.getText();
            if ((text != null) && text.startsWith("<html>"))
            {
                try
                {
                    View view = (View)comp.getClientProperty("html");
                    if (view != null)
                    {
                        view.setSize(table.getColumnModel().getColumn(column).getWidth(), Integer.MAX_VALUE);
                        return (int)Math.ceil(view.getPreferredSpan(View.Y_AXIS));
                    }
                }
                catch (Exception e)
                {
                    Logger.error(e);
                }
            }
        }
        return c.getPreferredSize().height;
    }
}
