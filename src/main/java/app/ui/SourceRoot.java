package app.ui;

/**
 * The top of the code model that a source parser fills: its root package.
 */
public class SourceRoot {
    /**
     * The null parent marks this as the root, which SourceImporter maps to the session's top
     * level.
     */
    private final ModelPackage rootPackage = new ModelPackage(null);

    public ModelPackage getRootPackage() {
        return rootPackage;
    }
}
