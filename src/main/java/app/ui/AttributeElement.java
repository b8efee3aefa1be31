package app.ui;

/**
 * An "Attribute" of a class: its "type" and "scope" ("instance" or "classifier") are its model
 * properties.
 */
public class AttributeElement extends ModelElement {

    public AttributeElement() {
    }
}
