package app.ui;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A diagram laid out as a table: the ids chosen as scope, row and column ids, row and column
 * names and their sizes, each kept as an array. Generic table tools may edit its rows, columns,
 * scope, sorting, filter, grouping and layout unless a kind turns them off.
 */
public class BaseTableElement extends ContentNode {
    /**
     * The arrays below are held as given: setters and getters share them with the caller without
     * copying.
     */
    private String[] scopeSelectedDiagramIds;

    private String[] scopeSelectedModelIds;

    private String[] rowIds;

    private String[] columnIds;

    private String[] rows;

    private String[] columns;

    private int[] rowHeights;

    private int[] columnWidths;

    /**
     * One map holds both String[] and int[] values, so a name holds only one kind at a time;
     * setting either kind replaces the other.
     */
    private final Map arrayProperties = new HashMap();

    /**
     * Every capability is on by default. A kind turns one off by overriding the method.
     */
    public boolean canHaveRows() {
        return true;
    }

    public boolean canHaveColumns() {
        return true;
    }

    public boolean allowsScope() {
        return true;
    }

    public boolean allowsSorting() {
        return true;
    }

    public boolean allowsFilter() {
        return true;
    }

    public boolean allowsGrouping() {
        return true;
    }

    public boolean supportsLayout() {
        return true;
    }

    public String[] getScopeSelectedDiagramIds() {
        return scopeSelectedDiagramIds;
    }

    public void setScopeSelectedDiagramIds(String[] ids) {
        scopeSelectedDiagramIds = ids;
    }

    public String[] getScopeSelectedModelIds() {
        return scopeSelectedModelIds;
    }

    public void setScopeSelectedModelIds(String[] ids) {
        scopeSelectedModelIds = ids;
    }

    public String[] getRowIds() {
        return rowIds;
    }

    public void setRowIds(String[] ids) {
        rowIds = ids;
    }

    public String[] getColumnIds() {
        return columnIds;
    }

    public void setColumnIds(String[] ids) {
        columnIds = ids;
    }

    public String[] getRows() {
        return rows;
    }

    public void setRows(String[] rows) {
        this.rows = rows;
    }

    public String[] getColumns() {
        return columns;
    }

    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    public int[] getRowHeights() {
        return rowHeights;
    }

    public void setRowHeights(int[] rowHeights) {
        this.rowHeights = rowHeights;
    }

    public int[] getColumnWidths() {
        return columnWidths;
    }

    public void setColumnWidths(int[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    /**
     * Tells the diagram's listeners that the table changed.
     */
    protected void notifyChanged() {
        firePropertyChange("table", null, null);
    }

    /**
     * This uses Arrays.equals, so two nulls are equal, but null and an empty array are not.
     */
    protected static boolean stringsEquals(String[] a, String[] b) {
        return Arrays.equals(a, b);
    }

    protected static boolean intsEquals(int[] a, int[] b) {
        return Arrays.equals(a, b);
    }

    /**
     * Makes a shallow copy. Null stays null, so an absent value stays absent.
     */
    protected static String[] cloneStrings(String[] values) {
        return values == null ? null : (String[]) values.clone();
    }

    protected static int[] cloneInts(int[] values) {
        return values == null ? null : (int[]) values.clone();
    }

    /**
     * Array properties a kind does not handle itself are kept by name.
     */
    public void setStringArrayProperty(String name, String[] value) {
        arrayProperties.put(name, value);
    }

    /**
     * Returns null both when nothing is stored and when the name holds an int array. Otherwise it
     * returns the stored array itself.
     */
    public String[] getStringArrayProperty(String name) {
        Object value = arrayProperties.get(name);
        return value instanceof String[] ? (String[]) value : null;
    }

    public void setIntArrayProperty(String name, int[] value) {
        arrayProperties.put(name, value);
    }

    /**
     * Returns null when the name holds a String array.
     */
    public int[] getIntArrayProperty(String name) {
        Object value = arrayProperties.get(name);
        return value instanceof int[] ? (int[]) value : null;
    }

    /**
     * A copy is stored, so later changes to the caller's array do not reach the saved info.
     */
    protected void r_saveSetProperty(ElementInfo info, String propertyName, String[] value) {
        putStored(info, propertyName, cloneStrings(value));
    }

    protected void r_saveSetProperty(ElementInfo info, String propertyName, int[] value) {
        putStored(info, propertyName, cloneInts(value));
    }

    /**
     * The stored array, or the default when none was stored.
     */
    protected String[] r_loadGetPropertyAsStringArray(ElementInfo info, String propertyName, String[] defaultValue) {
        // A stored value of the other array type also yields the default. The default is returned
        // without a copy, while a stored value is copied.
        ElementProperty property = info.getProperty(propertyName);
        Object value = property == null ? null : property.getValueAsObject();
        return value instanceof String[] ? cloneStrings((String[]) value) : defaultValue;
    }

    protected int[] r_loadGetPropertyAsIntArray(ElementInfo info, String propertyName, int[] defaultValue) {
        ElementProperty property = info.getProperty(propertyName);
        Object value = property == null ? null : property.getValueAsObject();
        return value instanceof int[] ? cloneInts((int[]) value) : defaultValue;
    }

    private static void putStored(ElementInfo info, String propertyName, Object value) {
        ElementProperty property = new ElementProperty(propertyName);
        property.setValueFromObject(value);
        info.putProperty(property);
    }
}
