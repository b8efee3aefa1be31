package app.ui;

/**
 * The text a record's cell shows: its value.
 */
public class RecordCellFormatter {
    private RecordCellFormatter() {
    }

    /**
     * Only the cell's "value" property is shown, read as text.
     */
    public static String toText(EntityRecordCell cell) {
        return cell.getModelPropertyAsString("value");
    }
}
