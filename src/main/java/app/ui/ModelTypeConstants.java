package app.ui;

/**
 * Model type names, and the text of a type code.
 */
public class ModelTypeConstants {
    public static final String PARAMETER = "Parameter";

    /** A type code such as "computerized" as its label. */
    public static String format(String type) {
        return type == null ? null : NameUtils.label(type);
    }
}
