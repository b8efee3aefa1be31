package app.ui;

/**
 * The text of an element that a requirement's tagged value refers to.
 */
public class ElementHelper {
    private ElementHelper() {
    }

    /** The element's name as the Excel layout writes it. */
    public static String formatValue(ModelElement element) {
        // Delegates to NameUtils.nameOf, so both always give the same text.
        return NameUtils.nameOf(element);
    }
}
