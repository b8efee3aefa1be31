package app.ui;

/**
 * The type text of a typed element: its "type" (an operation's "returnType"), the name of the
 * element it names or the text it holds.
 */
public class StereotypeUtil {
    public static String getTypeText(ModelElement element) {
        // An operation reads returnType, other elements type. A linked type element gives its
        // nickname, otherwise the property's own text is used.
        String name = element instanceof Operation ? "returnType" : "type";
        ModelElement type = element.getModelPropertyAsMetaModelElement(name);
        return type == null ? element.getModelPropertyAsString(name) : type.getNickname();
    }
}
