package app.ui;

/**
 * A property whose value is worked out from the element's other data; its mode tells which end of
 * a relationship it reads (0 the source, 1 the target).
 */
public class ComputedProperty extends ModelProperty {
    private final int mode;

    public ComputedProperty(String name) {
        // Mode 0: reads the relationship's source end.
        this(name, 0);
    }

    public ComputedProperty(String name, int mode) {
        super(name);
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
