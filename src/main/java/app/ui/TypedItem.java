package app.ui;

/**
 * An element that has a type (an attribute, a parameter): its type's name and modifier.
 */
public interface TypedItem extends NamedElement {
    String getTypeName();

    /**
     * Appended directly after the type name, as in "String[]".
     */
    String getTypeModifier();
}
