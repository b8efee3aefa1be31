/*
 * Draws a cell holding a LabelCellValue, or null, as a vertical stack of labels, one per
 * LabelSpec, inside one reused panel, and grows the row to fit. Other values keep the base
 * renderer's component. The static createLabel is also used by MultiLabelCellEditor, so editor and
 * renderer draw links alike.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Renders a cell as a column of labels.
 */
public class LabelCellRenderer extends BaseCellRenderer
{
    /**
     * One panel and one constraints object serve every cell; the panel is emptied and refilled on
     * each call, so its contents reflect only the last cell rendered.
     */
    private final JPanel panel;
    private final GridBagConstraints constraints;

    /** Creates the label cell renderer. */
    public LabelCellRenderer(DiagramPane context)
    {
        super(context);
        panel = new JPanel(new GridBagLayout());
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        // REMAINDER ends each grid row after one component, so every label gets its own line,
        // left-aligned by WEST and stretched by weightx.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.weightx = 1;
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean selected,
                                                   boolean focused,
                                                   int row,
                                                   int column)
    {
        Component c = super.getTableCellRendererComponent(table, value, selected, focused, row, column);

        // Handle only empty or label cell values
        if (((value == null) || (value instanceof LabelCellValue)) && (c instanceof JComponent))
        {
            // Copying colors and border from the base component keeps selection and focus looking
            // like an ordinary cell.
            panel.setForeground(c.getForeground());
            panel.setBackground(c.getBackground());
            panel.setBorder(((JComponent)c).getBorder());

            LabelSpec[] specs = value == null? null : ((LabelCellValue)value).getSpecs();
            panel.removeAll();
            int n = specs == null ? 0 : specs.length;
            if (n > 0)
            {
                for(int i = 0; i < n; i++)
                {
                    JLabel clone = createLabel(specs[i], selected, c);
                    panel.add(clone, constraints);
                }
            }
            // Taking the max with the current height means the row only grows here, and
            // setRowHeight is skipped when the height is unchanged.
            int rh = Math.max(panel.getPreferredSize().height, table.getRowHeight(row));
            if (table.getRowHeight(row) != rh)
            {
                table.setRowHeight(row, rh);
            }

            return panel;
        }
        else
        {
            return c;
        }
    }

    /**
     * Creates a new label, cloning the visual appearance (font, color) of
     * another component.
     *
     * @param spec the label specification.
     * @param selected true if the label is selected.
     * @param c the <code>Component</code> to clone the label from.
     * @return the created label.
     */
    public static JLabel createLabel(LabelSpec spec, boolean selected, Component c)
    {
        String text = GridTableModel.display(GridTableModel.compose(spec.getPrimary(), spec.getSecondary()));
        JLabel clone;
        if (spec.isLinked())
        {
            clone = new UnderlinedLabel(text);
            clone.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            // Linked labels start blue; on a selected cell whose foreground is brighter in red or
            // green, those two channels come from the foreground and blue stays, e.g. a white
            // foreground turns the link white, while a black one leaves it blue.
            Color fg = Color.BLUE;
            if (selected)
            {
                Color cc = c.getForeground();
                if ((fg.getRed() < cc.getRed()) || (fg.getGreen() < cc.getGreen()))
                {
                    fg = new Color(cc.getRed(), cc.getGreen(), fg.getBlue());
                }
            }
            clone.setForeground(fg);
        }
        else
        {
            clone = new JLabel(text);
            clone.setForeground(c.getForeground());
        }

        clone.setFont(c.getFont());

        return clone;
    }

}
