package app.ui;

/**
 * The "stereotypes" property every element has: the StereotypeProperty that importers fill.
 */
public class StereotypesProperty extends StereotypeProperty {
    public StereotypesProperty(String name) {
        super(name);
    }

    /**
     * Applies the stereotype of the given name, found in the session or made there (addValue).
     */
    public void addByName(String stereotypeName, ModelSession session) {
        // Unlike ensureStereotype, an applied name is not skipped; only the very same stereotype
        // is never added twice.
        addValue(stereotypeName, session);
    }
}
