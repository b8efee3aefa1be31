package app.ui;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * The table of a grid diagram pane: a row per element of the grid.
 */
public class GridTable extends JTable {
    private final DiagramPane view;

    public GridTable(GridTableModel model, DiagramPane view) {
        super(model);
        this.view = view;
    }

    /** Labels, model element values and plain values each have their renderer. */
    public TableCellRenderer getCellRenderer(int row, int column) {
        // Chosen per cell by the value's class, not per column: a LabelCellValue gets the label
        // pair and anything else the model pair.
        return getValueAt(row, column) instanceof LabelCellValue ? labelRenderer : modelRenderer;
    }

    public TableCellEditor getCellEditor(int row, int column) {
        return getValueAt(row, column) instanceof LabelCellValue ? labelEditor : modelEditor;
    }

    /**
     * Replaces all four at once; until this runs, both editors are null.
     */
    void setCells(LabelCellRenderer labelRenderer, ModelCellRenderer modelRenderer, MultiLabelCellEditor labelEditor,
            ModelCellEditor modelEditor) {
        this.labelRenderer = labelRenderer;
        this.modelRenderer = modelRenderer;
        this.labelEditor = labelEditor;
        this.modelEditor = modelEditor;
    }

    /**
     * The defaults apply only until setCells replaces them.
     */
    private TableCellRenderer labelRenderer = new DefaultTableCellRenderer();

    /**
     * Must be declared after labelRenderer: initializers run in text order, and an earlier
     * declaration would copy null.
     */
    private TableCellRenderer modelRenderer = labelRenderer;

    private TableCellEditor labelEditor;

    private TableCellEditor modelEditor;

    public DiagramPane getView() {
        return view;
    }
}
