/*
 * Edits label cells by showing the same stacked labels as LabelCellRenderer, drawn as selected,
 * and giving each linked label a LabelClickListener so a click on a link is handled. A plain
 * DefaultTableCellRenderer supplies the colors, border and font. One panel is cleared and refilled
 * on each call.
 */
package app.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell editor showing the labels of a cell, with click listeners on linked labels.
 */
public class MultiLabelCellEditor extends DefaultCellEditor
{
    private final JPanel panel;
    private final GridBagConstraints constraints;
    private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

    public MultiLabelCellEditor()
    {
        super(new JTextField());
        panel = new JPanel(new GridBagLayout());
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.weightx = 1;
        // Editing starts on one click.
        setClickCountToStart(1);
    }

    public Component getTableCellEditorComponent(JTable table,
                                                 Object value,
                                                 boolean selected,
                                                 int row,
                                                 int column)
    {
        // Rendering as selected and focused gives the panel selection colors and the focus border.
        Component c = renderer.getTableCellRendererComponent(table, value, true, true, row, column);
        // The panel is cleared before the type check, so a value that is not a LabelCellValue
        // yields an empty panel.
        panel.removeAll();
        if ((value instanceof LabelCellValue) && (c instanceof JComponent))
        {
            panel.setForeground(c.getForeground());
            panel.setBackground(c.getBackground());
            panel.setBorder(((JComponent)c).getBorder());
            LabelSpec[] specs = ((LabelCellValue)value).getSpecs();
            int n = specs == null? 0 : specs.length;
            for (int i = 0; i < n; i++)
            {
                LabelSpec spec = specs[i];
                JLabel clone = LabelCellRenderer.createLabel(spec, true, c);
                if (spec.isLinked())
                {
                     // Each listener holds this editor and the spec of its own label.
                     clone.addMouseListener(new LabelClickListener(this, spec));
                }
                panel.add(clone, constraints);
            }
            // As in the renderer, the row only grows, up to the panel's preferred height, and is
            // set only when that changes it.
            int rh = Math.max(panel.getPreferredSize().height, table.getRowHeight(row));
            if (table.getRowHeight(row) != rh)
            {
                table.setRowHeight(row, rh);
            }
            return panel;
        }
        else
        {
            return panel;
        }
    }
}
