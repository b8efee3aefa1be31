package app.ui;

/**
 * The type of an element as the Excel layout writes it: the name of the element its type property
 * refers to, else the property's text, followed by the type modifier.
 */
public class TypeUtil {
    private TypeUtil() {
    }

    public static String readValue(ModelElement element, String property) {
        ModelElement type = element.getModelPropertyAsMetaModelElement(property);
        // The name of a referenced element wins over the property's text.
        String name = type != null ? type.getName() : element.getModelPropertyAsString(property);
        String modifier = element.getModelPropertyAsString("typeModifier");
        // A null modifier leaves the name as it is; "int" with "[]" gives "int[]".
        return name == null || modifier == null ? name : name + modifier;
    }

    /**
     * Sets the element's type property to the name, and its "typeModifier".
     */
    public static void update(TypeElement element, String name, String typeModifier, String property) {
        // The TypeElement must also be a ModelElement, otherwise the cast throws
        // ClassCastException.
        ModelElement model = (ModelElement) element;
        model.setModelPropertyAsString(property, name);
        model.setModelPropertyAsString("typeModifier", typeModifier);
    }
}
