package app.ui;

/**
 * Writes and reads the types of typed elements, kept as their "type", "returnType" and
 * "typeModifier" properties.
 */
public class TypeUtils {
    private TypeUtils() {
    }

    public static void setType(TypedItem item, String type, String typeModifier) {
        ModelElement element = (ModelElement) item;
        element.setModelPropertyAsString("type", type);
        element.setModelPropertyAsString("typeModifier", typeModifier);
    }

    public static void setReturnType(TypedOperation operation, String type, String typeModifier) {
        ModelElement element = (ModelElement) operation;
        element.setModelPropertyAsString("returnType", type);
        element.setModelPropertyAsString("typeModifier", typeModifier);
    }

    /**
     * The type as a sheet writes it: the name, then the modifier.
     */
    public static String getType(TypedItem item) {
        return NameUtils.toText(item.getTypeName()) + NameUtils.toText(item.getTypeModifier());
    }

    public static String getReturnType(TypedOperation operation) {
        return NameUtils.toText(operation.getReturnTypeName()) + NameUtils.toText(operation.getTypeModifier());
    }
}
