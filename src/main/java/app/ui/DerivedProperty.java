package app.ui;

/**
 * A property derived from other model data; it holds the value last derived.
 */
public class DerivedProperty extends ModelProperty {
    public DerivedProperty(String name) {
        super(name);
    }
}
