package app.ui;

/**
 * The records (rows of data) kept for a table: its "EntityRecord" children.
 */
public class EntityRecords extends ModelElement {
    /**
     * Children and properties come from ModelElement; nothing is set here.
     */
    public EntityRecords() {
    }
}
