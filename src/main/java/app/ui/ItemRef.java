package app.ui;

/**
 * A loaded element's texts (see NameValue).
 */
public class ItemRef implements NameValue {
    private final TemplateElement element;

    public ItemRef(TemplateElement element) {
        this.element = element;
    }

    public String format(String propertyName) {
        // "name" comes from the element's name, not from a property. Other names are read as
        // properties.
        return "name".equals(propertyName) ? element.getName() : element.getModelPropertyAsString(propertyName);
    }

    public String format(boolean rich) {
        // Rich text reads "documentation", plain text reads "documentation_plain".
        return element.getModelPropertyAsString(rich ? "documentation" : "documentation_plain");
    }

    public String format() {
        // Without an argument, the rich documentation is returned.
        return format(true);
    }
}
