package app.ui;

/**
 * Model type names of class elements.
 */
public class TypeConstants {
    public static final String CLASS = "Class";
    /** The block labels of database elements in the Excel sheets. */
    public static final String TABLE = "DBTable";
    /**
     * The same text as TABLE, so either constant matches a table element.
     */
    public static final String TABLE_TYPE = TABLE;
    public static final String COLUMN = "DBColumn";
    /**
     * A second label for columns beside COLUMN; both strings must match the sheet text exactly.
     */
    public static final String ALT_COLUMN = "Column";
    public static final String COLUMNS = "Columns";
    public static final String INDEX = "DBIndex";
    public static final String VIEW = "DBView";
    /**
     * Labels containing spaces must match with the spaces included.
     */
    public static final String PROCEDURE_CONTAINER = "Procedure Container";
    public static final String PROCEDURE = "Procedure";
    public static final String TRIGGER_CONTAINER = "Trigger Container";
    public static final String TABLE_DOMAIN = "Table Domain";
    public static final String COLUMN_DOMAIN = "Column Domain";
    public static final String DOMAIN = "Domain";
    public static final String COLUMN_TYPE = "Column Type";
}
