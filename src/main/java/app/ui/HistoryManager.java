package app.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The history of a project's property values, kept on the property store the project database
 * chose (the plain one, or the diff one when the project keeps a diff database).
 */
public class HistoryManager {

    private final PropertyStore propertyStore;

    public HistoryManager(PropertyStore propertyStore) {
        this.propertyStore = propertyStore;
    }

    /**
     * The history records: the property rows of class "history", each as (element id, record
     * name, text), in the order written.
     */
    public List getRecords() throws SQLException {
        // Rows must have at least five columns: 0 element id, 1 record name, 2 class, 4 text.
        List records = new ArrayList();
        List rows = propertyStore.readAll();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            // The constant comes first, so a null class column is skipped rather than failing.
            if ("history".equals(row[2])) {
                // Column 3 is left out of the record.
                records.add(new String[] {row[0], row[1], row[4]});
            }
        }
        return records;
    }
}
