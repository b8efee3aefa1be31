package app.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Gives each grid column its stored width ("gridColumn.<name>", 150 to start) and stores a width
 * the user drags.
 */
class TableColumnSetup {
    static void setup(JTable table, TableModel model, final Properties specs) {
        for (int i = 0; i < model.getColumnCount(); i++) {
            // Keyed by column name, so columns with the same name share one stored width.
            final String key = "gridColumn." + model.getColumnName(i);
            TableColumn column = table.getColumnModel().getColumn(i);
            // A stored value that is not an integer makes parseInt throw.
            column.setPreferredWidth(Integer.parseInt(specs.getProperty(key, "150")));
            column.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    if ("width".equals(e.getPropertyName())) {
                        // Stores every width change, including ones from layout, not only user
                        // drags.
                        specs.setProperty(key, String.valueOf(e.getNewValue()));
                    }
                }
            });
        }
    }
}
