package app.ui;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Table of editions and their features, read from a feature file; clicking a row reports that
 * edition's name.
 */
public abstract class FeatureTable extends JScrollPane {

    final DefaultTableModel model;

    final JTable table;

    public FeatureTable() {
        Localizer localizer = Localizer.getInstance();
        model = new DefaultTableModel(new Object[]{localizer.translate("Edition"), localizer.translate("Features")}, 0) {
            // Rows are read only; the table only serves to pick an edition.
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(model);
        table.getColumnModel().getColumn(0).setPreferredWidth(120);
        table.getColumnModel().getColumn(1).setPreferredWidth(440);
        table.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                int row = table.rowAtPoint(e.getPoint());
                // rowAtPoint gives -1 below the last row, and a release there is ignored.
                if (row >= 0)
                    onRowSelected((String) model.getValueAt(row, 0));
            }
        });
        setViewportView(table);
    }

    public void load(FeatureXmlReader reader) {
        // Clears the old rows, so loading again replaces the rows rather than adding to them.
        model.setRowCount(0);
        for (Iterator it = reader.getRows().iterator(); it.hasNext();)
            model.addRow((Object[]) it.next());
    }

    public Dimension getPreferredSize() {
        // The table is at least one row high even when empty, plus 4 pixels. Example: header 20,
        // rows 16, three rows gives 20+48+4=72.
        int height = table.getTableHeader().getPreferredSize().height + Math.max(1, model.getRowCount()) * table.getRowHeight() + 4;
        // 564 is the two columns' preferred widths, 120+440, plus 4.
        return new Dimension(564, height);
    }

    protected abstract void onRowSelected(String editionName);
}
