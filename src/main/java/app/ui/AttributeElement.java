package app.ui;

/**
 * An "Attribute" of a class: its "type" and "scope" ("instance" or "classifier") are its model
 * properties.
 */
public class AttributeElement extends ModelElement {

    /** An attribute with its type (a type name the user gives in the properties panel), unset. */
    public AttributeElement() {
        // The type stays null until one is given.
        setModelPropertyAsString("type", null);
    }
}
