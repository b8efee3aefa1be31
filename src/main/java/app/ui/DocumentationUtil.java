package app.ui;

/**
 * Reads an element's documentation.
 */
public class DocumentationUtil {
    private DocumentationUtil() {
    }

    /**
     * The element's plain documentation, or null.
     */
    public static String getDocumentation(Model model) {
        ModelProperty property = model.getModelPropertyByName("documentation");
        return property == null ? null : property.getValueAsString();
    }
}
