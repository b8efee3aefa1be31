package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The content of a grid diagram in a model: an entry a column (a property of the entry type)
 * and a row a element of the entry type.
 */
public class ElementGrid {
    private final ElementEntry[] entries;
    private final List rows = new ArrayList();

    private ElementGrid(ElementEntry[] entries) {
        this.entries = entries;
    }

    public static ElementGrid forDiagram(GridDiagram grid, ModelSession model) {
        String[] columns = grid.getColumns();
        ElementEntry[] entries = new ElementEntry[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // Each column's reference has no id, only the entry type, the column as its name, and
            // kind 0.
            entries[i] = new ElementEntry(columns[i],
                    new ElementRef(new ElementInfo(null, grid.getEntryType(), columns[i], 0), model));
        }
        ElementGrid elementGrid = new ElementGrid(entries);
        // One row per element of the entry type, in the order the model gives them, each with
        // every column.
        for (Iterator it = model.getElementsOfType(grid.getEntryType()); it.hasNext();) {
            elementGrid.rows.add(new GridRow((ModelElement) it.next(), columns));
        }
        return elementGrid;
    }

    public ElementEntry[] getEntries() {
        return entries;
    }

    /**
     * This is the grid's own list, so changes to it change the grid.
     */
    public List<GridRow> getRows() {
        return rows;
    }
}
