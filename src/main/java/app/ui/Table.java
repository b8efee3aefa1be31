package app.ui;

/**
 * A database table: its type and its children found by type and name.
 */
public interface Table extends NamedElement {
    int getType();

    /**
     * Finds a child that matches both model type and name.
     */
    ModelElement getChildByName(String modelType, String name);
}
