package app.ui;

/**
 * Model type names, and the text of a type code.
 */
public class ModelTypeConstants {
    public static final String PARAMETER = "Parameter";

    /** A type code such as "computerized" as its label. */
    public static String format(String type) {
        // Null gives null; any other code goes through NameUtils.label.
        return type == null ? null : NameUtils.label(type);
    }

    public static final String ATTRIBUTE = "Attribute";
    public static final String RETURN_TYPE = "ReturnType";
    public static final String ASSOCIATION_END = "AssociationEnd";
    public static final String MODEL_MAPPING = "ModelMapping";
    public static final String DEFAULT_RELATION = "DefaultRelation";
}
