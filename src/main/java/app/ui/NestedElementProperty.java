package app.ui;

/**
 * An element property whose element is owned by (nested in) the property's owner.
 */
public class NestedElementProperty extends ElementProperty {
    public NestedElementProperty(String name) {
        // Only the name is set; the class itself marks the nesting.
        super(name);
    }
}
