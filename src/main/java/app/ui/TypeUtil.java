package app.ui;

/**
 * Writes a type entry's name and modifier.
 */
public class TypeUtil {
    private TypeUtil() {
    }

    /**
     * Sets the named type property of the element and its "typeModifier".
     */
    public static void update(TypeElement element, String name, String typeModifier, String property) {
        ModelElement model = (ModelElement) element;
        model.setModelPropertyAsString(property, name);
        model.setModelPropertyAsString("typeModifier", typeModifier);
    }
}
