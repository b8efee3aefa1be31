package app.ui;

/**
 * Reads and writes the type (an element's name or a plain text) of typed elements and operations,
 * as the Excel layout writes it: the type's name followed by its modifier ("String[]").
 */
public class TypeUtils {
    private TypeUtils() {
    }

    public static String getType(TypedItem item) {
        return join(item.getTypeName(), item.getTypeModifier());
    }

    public static String getReturnType(TypedOperation operation) {
        return join(operation.getReturnTypeName(), operation.getTypeModifier());
    }

    public static void setType(TypedItem item, String type, String modifier) {
        set((ModelElement) item, "type", type, modifier);
    }

    public static void setReturnType(TypedOperation operation, String type, String modifier) {
        set((ModelElement) operation, "returnType", type, modifier);
    }

    private static String join(String type, String modifier) {
        // A null type gives null even when there is a modifier; "String" with "[]" gives
        // "String[]".
        return type == null ? null : modifier == null ? type : type + modifier;
    }

    /** The type is the element of that name where there is one, else the text. */
    private static void set(ModelElement element, String property, String type, String modifier) {
        ModelSession session = element.getModelRepository();
        // Without a session or a type, the text is stored as it is.
        ModelElement found = session == null || type == null ? null : session.getElementByKey(type);
        // The type text is used as the key; a match is stored as an element reference instead of
        // text.
        if (found != null) {
            element.setModelPropertyAsMetaModelElement(property, found);
        } else {
            element.setModelPropertyAsString(property, type);
        }
        // The modifier is written on both paths and replaces the previous one.
        element.setModelPropertyAsString("typeModifier", modifier);
    }
}
