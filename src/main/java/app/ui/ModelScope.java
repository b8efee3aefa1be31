package app.ui;

/**
 * A place in the code model that holds named packages.
 */
public interface ModelScope {
    /**
     * The package directly under this scope with the given name.
     */
    ModelPackage getChild(String name);
}
