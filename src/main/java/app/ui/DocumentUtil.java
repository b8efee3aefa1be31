package app.ui;

/**
 * The documentation text of an element.
 */
public class DocumentUtil {
    public static String getDocumentation(ModelElement element) {
        // The "documentation" model property, as a string.
        return element.getModelPropertyAsString("documentation");
    }

    /**
     * Shows the shape with all it holds.
     */
    public static void expandDocument(Document2 document) {
        // The shape is shown before its children. Only children that are Document2 are expanded,
        // each with all it holds.
        document.setVisible(true);
        DiagramShape[] children = document.getChildShapes();
        for (int i = 0; children != null && i < children.length; i++) {
            if (children[i] instanceof Document2) {
                expandDocument((Document2) children[i]);
            }
        }
    }
}
