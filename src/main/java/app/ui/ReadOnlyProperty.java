package app.ui;

/**
 * A property that takes its value once; later values are refused.
 */
public class ReadOnlyProperty extends ModelProperty {
    public ReadOnlyProperty(String name) {
        super(name);
    }

    /**
     * The first value passes. Once set, every later value throws, even an equal one.
     */
    protected Object convert(Object newValue) {
        if (isSet()) {
            throw new IllegalStateException(getName() + " is read-only");
        }
        return newValue;
    }
}
