package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid diagram: the elements of one type (its entry type) in rows, the properties it names in
 * columns.
 */
public class GridDiagram extends ContentNode implements DiagramSpec {
    private final List columns = new ArrayList();

    public GridDiagram() {
    }

    @Override
    public String getDiagramType() {
        // getType returns this same text, so both names identify a grid.
        return "GridDiagram";
    }

    @Override
    public String getType() {
        return getDiagramType();
    }

    public String getEntryType() {
        return getProperty("entryType");
    }

    public void setEntryType(String entryType) {
        setProperty("entryType", entryType);
    }

    /** Adds a column showing the named property of each row's element. */
    public void addColumn(String propertyName) {
        // Duplicates are kept, and the order of calls is the column order.
        columns.add(propertyName);
    }

    public String[] getColumns() {
        // A new array each call, so changing it leaves the columns unchanged.
        return (String[]) columns.toArray(new String[columns.size()]);
    }

    public ContentNode getContent() {
        return this;
    }
}
