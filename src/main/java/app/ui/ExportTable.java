package app.ui;

/**
 * The export of one diagram: a sheet whose header row names the diagram (its headers and values,
 * with a flag a column telling whether it may be edited), followed by the row groups of its
 * elements. Sorted tables list their groups by title.
 */
public class ExportTable extends RowGroup {
    private boolean sorted = true;
    private boolean[] flags;

    public ExportTable() {
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }

    public boolean isSorted() {
        return sorted;
    }

    /** One flag a header, true where the column may be edited; made when the headers are set. */
    public boolean[] getFlags() {
        return flags;
    }

    @Override
    public void setColumns(String[] columns) {
        super.setColumns(columns);
        // One flag for each column, all true, so every column starts editable. Setting the headers
        // again resets every flag to true.
        flags = new boolean[columns.length];
        java.util.Arrays.fill(flags, true);
    }
}
