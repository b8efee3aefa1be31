package app.ui;

/**
 * Header texts of the spreadsheet export.
 */
public class ModelStrings {
    /**
     * Header text of the required-state column, as written into the exported sheet.
     */
    public static final String REQUIRED_STATE = "Required State";
}
