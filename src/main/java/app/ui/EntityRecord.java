package app.ui;

/**
 * One record of a table: its "EntityRecordCell" children, a value a column.
 */
public class EntityRecord extends ModelElement {
    /**
     * Children and properties come from ModelElement; nothing is set here.
     */
    public EntityRecord() {
    }
}
