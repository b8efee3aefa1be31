package app.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A matrix diagram in the diagram area: the row type, column type and kind of relation it shows,
 * chosen above a plain table whose rows and columns are the elements of the two types and whose
 * cells show the tags of the related pairs.
 */
public class MatrixView extends JPanel implements ActionListener {
    private final ContentNode diagram;

    private final JComboBox rowType;

    private final JComboBox columnType;

    private final JComboBox kind = new JComboBox(MatrixModel.KINDS);

    private final JTable table = new JTable();

    private MatrixModel matrix;

    public MatrixView(ContentNode diagram) {
        super(new BorderLayout());
        this.diagram = diagram;
        // TreeSet sorts the type names and drops duplicates, so each type is offered once, in
        // order.
        TreeSet types = new TreeSet();
        ModelElement[] elements = diagram.getSession().getAllElements();
        for (int i = 0; i < elements.length; i++) {
            types.add(elements[i].getModelType());
        }
        rowType = new JComboBox(types.toArray());
        columnType = new JComboBox(types.toArray());
        JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        Localizer localizer = Localizer.getInstance();
        JComboBox[] boxes = {rowType, columnType, kind};
        String[] names = {"rowType", "columnType", "kind"};
        String[] captions = {"Rows", "Columns", "By"};
        for (int i = 0; i < boxes.length; i++) {
            // The box's name is the diagram property it edits; actionPerformed reads it back.
            boxes[i].setName(names[i]);
            // Set before the listener is added, so restoring the stored choice neither writes the
            // property back nor marks the project modified.
            boxes[i].setSelectedItem(diagram.getProperty(names[i]));
            boxes[i].addActionListener(this);
            bar.add(new JLabel(localizer.translate(captions[i])));
            bar.add(boxes[i]);
        }
        add(bar, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        refresh();
    }

    /** A choice is kept as the diagram's property and the matrix built again. */
    public void actionPerformed(ActionEvent e) {
        JComboBox box = (JComboBox) e.getSource();
        // The property is kept and the project marked modified before the matrix is rebuilt.
        diagram.setProperty(box.getName(), (String) box.getSelectedItem());
        diagram.getSession().getProject().setModified(true);
        refresh();
    }

    public void refresh() {
        // Rebuilt in full on each change; the table gets a new model, so its columns and selection
        // are reset.
        matrix = new MatrixModel(diagram, diagram.getSession().getProject());
        table.setModel(new AbstractTableModel() {
            public int getRowCount() {
                return matrix.getRows().length;
            }

            public int getColumnCount() {
                // Column 0 holds the row names, so table column c shows matrix column c - 1.
                return matrix.getColumns().length + 1;
            }

            public String getColumnName(int column) {
                return column == 0 ? "" : matrix.getColumns()[column - 1].getName();
            }

            public Object getValueAt(int row, int column) {
                if (column == 0) {
                    return matrix.getRows()[row].getName();
                }
                CellTag[] tags = matrix.getCells()[row][column - 1].getTags();
                // Only the first tag is shown; an unrelated pair shows an empty string.
                return tags.length == 0 ? "" : tags[0].getName();
            }
        });
    }

    public MatrixModel getMatrix() {
        return matrix;
    }

    public JTable getTable() {
        return table;
    }
}
