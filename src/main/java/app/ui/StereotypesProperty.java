package app.ui;

/**
 * The "stereotypes" property every element has: the StereotypeProperty that importers fill.
 */
public class StereotypesProperty extends StereotypeProperty {
    public StereotypesProperty(String name) {
        super(name);
    }
}
