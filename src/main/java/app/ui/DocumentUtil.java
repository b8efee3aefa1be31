package app.ui;

/**
 * The documentation text of an element.
 */
public class DocumentUtil {
    public static String getDocumentation(ModelElement element) {
        return element.getModelPropertyAsString("documentation");
    }
}
