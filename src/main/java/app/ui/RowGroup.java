package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of export rows of one element type: a label, the column headers, the value rows
 * (one per element) and the groups nested under it (an element's children). Its key is the row
 * key of the element it was made for.
 */
public class RowGroup extends TableRow {
    /**
     * Headers are shown unless turned off.
     */
    private boolean showHeader = true;
    private String key;
    /**
     * Raw list of Object[] rows, in the order added.
     */
    private final List valueRows = new ArrayList();

    public RowGroup() {
    }

    public void setLabel(String label) {
        setName(label);
    }

    public String getLabel() {
        return getName();
    }

    public void setHeaders(String[] headers) {
        setColumns(headers);
    }

    public String[] getHeaders() {
        return getColumns();
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** Adds a row of values, one a header. */
    public void addRow(Object[] values) {
        // The array itself is kept, not copied, so later changes to it show in the group.
        valueRows.add(values);
    }

    public List getValueRows() {
        // The live list, so the caller sees rows added later.
        return valueRows;
    }
}
