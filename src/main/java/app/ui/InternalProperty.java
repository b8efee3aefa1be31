package app.ui;

/**
 * A property the program keeps for itself; walks over an element's properties leave it out.
 */
public class InternalProperty extends ModelProperty {
    /**
     * Only the type marks it internal; it adds no behaviour of its own.
     */
    public InternalProperty(String name) {
        super(name);
    }
}
