package app.ui;

/**
 * The text of a requirement: its "text" property.
 */
public class TextHelper {
    public static String getText(ModelItem element) {
        // The item must be a ModelElement, or the cast fails.
        return ((ModelElement) element).getModelPropertyAsString("text");
    }
}
