package app.ui;

/**
 * Reads and writes an element's documentation, its plain and its rich text.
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

    public static void setPlainDocumentation(NamedElement element, String text) {
        ModelProperty property = element.getModelPropertyByName("documentation");
        if (property instanceof DocumentationProperty) {
            ((DocumentationProperty) property).setPlainText(text);
        }
    }

    public static void setRichDocumentation(NamedElement element, String text) {
        ModelProperty property = element.getModelPropertyByName("documentation");
        if (property instanceof DocumentationProperty) {
            ((DocumentationProperty) property).setRichText(text);
        }
    }

    /** The plain text of an element's documentation, null for none. */
    public static String getDocumentation(ModelElement element) {
        ModelProperty property = element.getModelPropertyByName("documentation");
        if (property instanceof DocumentationProperty) {
            return ((DocumentationProperty) property).getPlainText();
        }
        return property == null ? null : property.getValueAsString();
    }

    public static String getDocumentation(ContentNode diagram) {
        return diagram.getPlainDocumentation();
    }
}
