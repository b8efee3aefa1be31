package app.ui;

/**
 * A list property whose elements are owned by (nested in) the property's owner.
 */
public class NestedElementListProperty extends ElementListProperty {
    public NestedElementListProperty(String name) {
        // Only the name is set; the class itself marks the nesting.
        super(name);
    }
}
