package app.ui;

/**
 * Names of row groups of the spreadsheet export.
 */
public class ViewTypes {
    /** The rows of requirements. */
    public static final String REQUIREMENT = "Requirement";

    /** The group of a diagram's own rows, such as its requirements. */
    public static final String DEFAULT = REQUIREMENT;
}
