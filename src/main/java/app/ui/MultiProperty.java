package app.ui;

/**
 * A property that holds several elements made for it, such as an element's aliases.
 */
public class MultiProperty extends ElementListProperty {
    /**
     * Behaviour comes entirely from ElementListProperty; this class supplies only the name.
     */
    public MultiProperty(String name) {
        super(name);
    }
}
