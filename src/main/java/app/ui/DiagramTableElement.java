/*
 * Table element that stores scope selections (diagram and model ids), row and column ids, row and
 * column labels, and row heights and column widths, while reporting false for every table
 * capability query. Each setter compares the new array with the stored one and calls notifyChanged
 * only when they differ. The generic string-array and int-array property accessors map property
 * names onto those setters and getters. The same eight values are registered as properties, copied
 * in copyTo, written in save and read back in load, all under the same name strings.
 */
package app.ui;

import java.io.IOException;
import java.util.Collection;

public class DiagramTableElement extends BaseTableElement {

    @Override
    public final boolean isFeatureEnabled() {
        return AppConfig.DIAGRAM_TABLE;
    }

    /**
     * This query and the six that follow return false for rows, columns, scope, sorting, filter,
     * grouping and layout. The arrays below are still stored, copied and persisted.
     */
    @Override
    public boolean canHaveRows() {
        return false;
    }

    @Override
    public boolean canHaveColumns() {
        return false;
    }

    @Override
    public boolean allowsScope() {
        return false;
    }

    @Override
    public boolean allowsSorting() {
        return false;
    }

    @Override
    public boolean allowsFilter() {
        return false;
    }

    @Override
    public boolean allowsGrouping() {
        return false;
    }

    @Override
    public boolean supportsLayout() {
        return false;
    }

    @Override
    public void setScopeSelectedDiagramIds(String[] ids) {
        // The setter stores and notifies only when stringsEquals reports a difference. Repeating
        // the current value, for example loading the same ids twice, fires no notifyChanged. The
        // five string-array setters below use the same guard.
        if (!stringsEquals(ids, getScopeSelectedDiagramIds())) {
            super.setScopeSelectedDiagramIds(ids);
            notifyChanged();
        }
    }

    @Override
    public void setScopeSelectedModelIds(String[] ids) {
        if (!stringsEquals(ids, getScopeSelectedModelIds())) {
            super.setScopeSelectedModelIds(ids);
            notifyChanged();
        }
    }

    @Override
    public void setRowIds(String[] ids) {
        if (!stringsEquals(ids, getRowIds())) {
            super.setRowIds(ids);
            notifyChanged();
        }
    }

    @Override
    public void setColumnIds(String[] ids) {
        if (!stringsEquals(ids, getColumnIds())) {
            super.setColumnIds(ids);
            notifyChanged();
        }
    }

    @Override
    public void setRows(String[] rows) {
        if (!stringsEquals(rows, getRows())) {
            super.setRows(rows);
            notifyChanged();
        }
    }

    @Override
    public void setColumns(String[] columns) {
        if (!stringsEquals(columns, getColumns())) {
            super.setColumns(columns);
            notifyChanged();
        }
    }

    @Override
    public void setRowHeights(int[] rowHeights) {
        // The int arrays use intsEquals for the same check, so setting unchanged heights or widths
        // is silent.
        if (!intsEquals(rowHeights, getRowHeights())) {
            super.setRowHeights(rowHeights);
            notifyChanged();
        }
    }

    @Override
    public void setColumnWidths(int[] columnWidths) {
        if (!intsEquals(columnWidths, getColumnWidths())) {
            super.setColumnWidths(columnWidths);
            notifyChanged();
        }
    }

    @Override
    protected void addProperties(Collection propertyList) {
        // The superclass properties are added first. The names must match the strings used by the
        // property accessors, save and load exactly, or a value will not round-trip. The six
        // string arrays share one type code and the two size arrays share another.
        super.addProperties(propertyList);
        propertyList.add(new PropertyInfo(this, "scopeSelectedDiagramIds", 'j'));
        propertyList.add(new PropertyInfo(this, "scopeSelectedModelIds", 'j'));
        propertyList.add(new PropertyInfo(this, "rowIds", 'j'));
        propertyList.add(new PropertyInfo(this, "columnIds", 'j'));
        propertyList.add(new PropertyInfo(this, "rows", 'j'));
        propertyList.add(new PropertyInfo(this, "columns", 'j'));
        propertyList.add(new PropertyInfo(this, "_rowHeights", 'm'));
        propertyList.add(new PropertyInfo(this, "_columnWidths", 'm'));
    }

    @Override
    public void setStringArrayProperty(String name, String[] value) {
        // A generic write goes through the typed setter, so it gets the same change check and
        // notification. A name not matched here is passed to the superclass.
        if ("scopeSelectedDiagramIds".equals(name)) {
            setScopeSelectedDiagramIds(value);
        } else if ("scopeSelectedModelIds".equals(name)) {
            setScopeSelectedModelIds(value);
        } else if ("rowIds".equals(name)) {
            setRowIds(value);
        } else if ("columnIds".equals(name)) {
            setColumnIds(value);
        } else if ("rows".equals(name)) {
            setRows(value);
        } else if ("columns".equals(name)) {
            setColumns(value);
        } else {
            super.setStringArrayProperty(name, value);
        }
    }

    @Override
    public void setIntArrayProperty(String name, int[] value) {
        if ("_rowHeights".equals(name)) {
            setRowHeights(value);
        } else if ("_columnWidths".equals(name)) {
            setColumnWidths(value);
        } else {
            super.setIntArrayProperty(name, value);
        }
    }

    @Override
    public String[] getStringArrayProperty(String name) {
        // This mirrors setStringArrayProperty. An unmatched name falls through to the superclass
        // getter.
        if ("scopeSelectedDiagramIds".equals(name)) {
            return getScopeSelectedDiagramIds();
        }
        if ("scopeSelectedModelIds".equals(name)) {
            return getScopeSelectedModelIds();
        }
        if ("rowIds".equals(name)) {
            return getRowIds();
        }
        if ("columnIds".equals(name)) {
            return getColumnIds();
        }
        if ("rows".equals(name)) {
            return getRows();
        }
        if ("columns".equals(name)) {
            return getColumns();
        }
        return super.getStringArrayProperty(name);
    }

    @Override
    public int[] getIntArrayProperty(String name) {
        // This handles only the two size arrays; any other name goes to the superclass.
        if ("_rowHeights".equals(name)) {
            return getRowHeights();
        } else if ("_columnWidths".equals(name)) {
            return getColumnWidths();
        } else {
            return super.getIntArrayProperty(name);
        }
    }

    @Override
    public void copyTo(ContentNode node) {
        // The superclass copies its own state first. The cast assumes the target is a
        // DiagramTableElement and throws ClassCastException otherwise. Each array passes through
        // cloneStrings or cloneInts before it is set on the target.
        super.copyTo(node);
        DiagramTableElement diagramTable = (DiagramTableElement) node;
        diagramTable.setScopeSelectedDiagramIds(cloneStrings(getScopeSelectedDiagramIds()));
        diagramTable.setScopeSelectedModelIds(cloneStrings(getScopeSelectedModelIds()));
        diagramTable.setRowIds(cloneStrings(getRowIds()));
        diagramTable.setColumnIds(cloneStrings(getColumnIds()));
        diagramTable.setRows(cloneStrings(getRows()));
        diagramTable.setColumns(cloneStrings(getColumns()));
        diagramTable.setRowHeights(cloneInts(getRowHeights()));
        diagramTable.setColumnWidths(cloneInts(getColumnWidths()));
    }

    @Override
    protected ElementInfo save(ElementWriter writer) throws IOException {
        // A null array is skipped rather than written. On load, the missing key then reads back as
        // the null default, so null survives a round trip.
        ElementInfo info = super.save(writer);
        String[] listValue;
        listValue = getScopeSelectedDiagramIds();
        if (listValue != null) {
            r_saveSetProperty(info, "scopeSelectedDiagramIds", listValue);
        }
        listValue = getScopeSelectedModelIds();
        if (listValue != null) {
            r_saveSetProperty(info, "scopeSelectedModelIds", listValue);
        }
        listValue = getRowIds();
        if (listValue != null) {
            r_saveSetProperty(info, "rowIds", listValue);
        }
        listValue = getColumnIds();
        if (listValue != null) {
            r_saveSetProperty(info, "columnIds", listValue);
        }
        listValue = getRows();
        if (listValue != null) {
            r_saveSetProperty(info, "rows", listValue);
        }
        listValue = getColumns();
        if (listValue != null) {
            r_saveSetProperty(info, "columns", listValue);
        }
        int[] intValue = getRowHeights();
        if (intValue != null) {
            r_saveSetProperty(info, "_rowHeights", intValue);
        }
        intValue = getColumnWidths();
        if (intValue != null) {
            r_saveSetProperty(info, "_columnWidths", intValue);
        }
        return info;
    }

    @Override
    protected void load(ElementInfo info, ElementReader reader) throws IOException, LoadException {
        // Each key is read with a null default, so a missing entry sets the field to null. The
        // setter's change check means re-reading an unchanged file does not notify.
        super.load(info, reader);
        setScopeSelectedDiagramIds(r_loadGetPropertyAsStringArray(info, "scopeSelectedDiagramIds", null));
        setScopeSelectedModelIds(r_loadGetPropertyAsStringArray(info, "scopeSelectedModelIds", null));
        setRowIds(r_loadGetPropertyAsStringArray(info, "rowIds", null));
        setColumnIds(r_loadGetPropertyAsStringArray(info, "columnIds", null));
        setRows(r_loadGetPropertyAsStringArray(info, "rows", null));
        setColumns(r_loadGetPropertyAsStringArray(info, "columns", null));
        setRowHeights(r_loadGetPropertyAsIntArray(info, "_rowHeights", null));
        setColumnWidths(r_loadGetPropertyAsIntArray(info, "_columnWidths", null));
    }

    @Override
    protected void resolve(ElementInfo info, ElementReader reader) throws IOException, LoadException {
        // No extra references are resolved here; every value of this class is plain data restored
        // in load.
        super.resolve(info, reader);
    }
}
