package app.ui;

/**
 * An element whose kind is an integer "type" code (a data store's kind); see {@link TypeNames}.
 */
public interface TypedElement {
    /**
     * A code as TypeNames reads it: 0 "Computerized", 1 "Manual", 2 "Transient".
     */
    int getType();
}
